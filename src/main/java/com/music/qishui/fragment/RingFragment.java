/*
 * Builds the ringtone home screen: a tabbed ViewPager of RingChildFragment pages and a horizontal
 * strip of recommended songs from ServerApi.getRecommendMusicList. Fields are bound with
 * ButterKnife in onCreateView and unbound in onDestroy. Separate listener classes take this
 * fragment to handle tab selection, page changes, recommendation clicks and scrolling. Callers
 * push changes in through updateCollect, which syncs like state across the recommendations and the
 * created pages, and through highlightPlayingMusic, which animates whichever of the first three
 * recommendations is playing.
 */
package com.music.qishui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.music.qishui.adapter.MusicListAdapter;
import com.music.qishui.adapter.MusicRecommendAdapter;
import com.music.qishui.adapter.RingPageAdapter;
import com.music.qishui.bean.EB_UpdateCollectStatus;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.net.ServerApi;
import com.music.qishui.R;

import app.data.AppPrefs;
import app.listener.RecommendRingResponse;
import app.listener.RingItemClickListener;
import app.listener.RingPageChangeListener;
import app.listener.RingScrollListener;
import app.listener.RingTabSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RingFragment extends Fragment {

    @BindView(R.id.ll_recommend)
    public View ll_recommend;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.rv_recommend)
    public RecyclerView rv_recommend;
    @BindView(R.id.img_rightMore)
    public ImageView img_rightMore;
    @BindView(R.id.tv_search)
    public View tv_search;
    @BindViews({R.id.img_play_bj, R.id.img_1, R.id.img_2})
    public List<ImageView> hotCoverImages;
    @BindViews({R.id.tv_hot_0, R.id.tv_hot_1, R.id.tv_hot_2})
    public List<TextView> hotNumTextViews;

    /**
     * playViews and lottieAnimationViews pair up by index. For each slot, highlightPlayingMusic
     * shows exactly one of the two.
     */
    @BindViews({R.id.img_play_0, R.id.img_play_1, R.id.img_play_2})
    public List<ImageView> playViews;
    @BindViews({R.id.lav_01, R.id.lav_02, R.id.lav_03})
    public List<LottieAnimationView> lottieAnimationViews;

    public Unbinder unbinder;
    public RingPageAdapter pageAdapter;

    public LinearLayoutManager layoutManager;
    public MusicRecommendAdapter recommendAdapter;

    public int lastVisiblePosition = 0;
    public int firstVisiblePosition = 0;

    public ArrayList<MusicBean> musicList = new ArrayList<>();
    /**
     * The index in musicList of the playing song, or -1 for none. Only values 0 to 2 show an
     * animation.
     */
    public int playingIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ring, null);
        // Binding must come before any use of the annotated fields. The returned unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("抖音热歌");
        // These type codes go to the page adapter with the titles. The tab labels below are read
        // back from the adapter.
        ArrayList<Integer> types = new ArrayList<>(Arrays.asList(1, 0, 2, 3, 4, 5, 6, 7, 8, 9, 10));

        pageAdapter = new RingPageAdapter(getChildFragmentManager(), types, titles);
        viewPager.setAdapter(pageAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per adapter page, so this loop must run after it.
        // Only the first tab's title starts selected and bold, matching the page shown first.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_ringtone);
            TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
            if (i == 0) {
                tv_title.setSelected(true);
                tv_title.getPaint().setFakeBoldText(true);
            } else {
                tv_title.setSelected(false);
                tv_title.getPaint().setFakeBoldText(false);
            }
            tv_title.setText(pageAdapter.getPageTitle(i));
        }
        tabLayout.addOnTabSelectedListener(new RingTabSelectedListener(this));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new RingPageChangeListener(this));

        // Keeps the other pages alive off screen. With the single title added above, the condition
        // is false and the default limit stays.
        if (titles.size() > 1) {
            viewPager.setOffscreenPageLimit(titles.size() - 1);
        }

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(layoutManager);
        recommendAdapter = new MusicRecommendAdapter(new ArrayList<MusicBean>());
        rv_recommend.setAdapter(recommendAdapter);
        recommendAdapter.onItemClickListener = new RingItemClickListener(this);
        rv_recommend.addOnScrollListener(new RingScrollListener(this));

        ServerApi.getRecommendMusicList(new RecommendRingResponse(this));
        // Runs after binding, because it toggles bound views.
        applyTeenagerMode();
        return view;
    }

    /** Hides recommendations and search while the stored teenager mode is on. */
    public void applyTeenagerMode() {
        // The preference is read on every call, so calling again after the setting changes updates
        // the views.
        boolean teenMode = AppPrefs.isOpen(requireContext());
        ll_recommend.setVisibility(teenMode ? View.GONE : View.VISIBLE);
        tv_search.setVisibility(teenMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /** Marks the song's like state in the recommendations and in each page's list. */
    public void updateCollect(EB_UpdateCollectStatus status) {
        for (MusicBean musicBean : musicList) {
            if (musicBean.getId().equals(status.id)) {
                musicBean.setLike(status.isCollect);
            }
        }
        // Each page fragment held by the page adapter is cast to RingChildFragment. The null check
        // skips pages with no adapter yet, and only matching rows are redrawn.
        for (Fragment page : pageAdapter.fragments.values()) {
            MusicListAdapter adapter = ((RingChildFragment) page).adapter;
            for (int i = 0; adapter != null && i < adapter.data.size(); i++) {
                if (status.id.equals(adapter.data.get(i).getId())) {
                    adapter.data.get(i).setLike(status.isCollect);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    public void highlightPlayingMusic(String playingUrl) {
        // The first song whose audio URL equals the given one becomes the playing index. A null or
        // empty URL resets it to -1.
        if (!TextUtils.isEmpty(playingUrl)) {
            for (int i = 0; i < musicList.size(); i++) {
                if (playingUrl.equals(musicList.get(i).getAudioUrl())) {
                    playingIndex = i;
                    break;
                }
            }
        } else {
            playingIndex = -1;
        }

        // Example: playingIndex 1 hides slot 1's play icon and runs its animation, while slots 0
        // and 2 show play icons with their animations stopped. With -1, or an index above 2, all
        // three slots show play icons.
        for (int i = 0; i < 3; i++) {
            if (i == playingIndex) {
                playViews.get(i).setVisibility(View.GONE);
                lottieAnimationViews.get(i).setVisibility(View.VISIBLE);
                lottieAnimationViews.get(i).playAnimation();
            } else {
                playViews.get(i).setVisibility(View.VISIBLE);
                lottieAnimationViews.get(i).cancelAnimation();
                lottieAnimationViews.get(i).setVisibility(View.GONE);
            }
        }
    }
}
