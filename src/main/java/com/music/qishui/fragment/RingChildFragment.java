/*
 * Lists ringtone entries of one type in a two-column grid, loading pages from ServerApi.getMusic.
 * Replies go to a RingChildResponseListener built with this fragment. Tapping a row starts
 * PlayMusicActivity with the adapter's whole list. The more, like and download icons act on their
 * row: the more popup offers setting a ring, two storage-gated reward-video actions, liking and
 * playing. Likes from the popup and from the icon both go through toggleLike, whose reply goes to
 * RingChildLikeListener.
 */
package com.music.qishui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.music.qishui.MainActivity;
import com.music.qishui.R;
import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.adapter.MusicListAdapter;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.EB_SetRing;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.net.ServerApi;

import app.ads.AdDialog;
import app.data.AppPrefs;
import app.dialog.MoreMenuPopup;
import app.listener.RingChildLikeListener;
import app.listener.RingChildResponseListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RingChildFragment extends Fragment {

    /**
     * Kept only when the host is a MainActivity. The more popup needs its frameLayout and is
     * skipped while this is null.
     */
    public MainActivity mainActivity;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MusicListAdapter adapter;

    /**
     * The type code of this list, sent with every request.
     */
    public int type = 0;
    public int page = 1;
    /**
     * Once true, load-more requests stop.
     */
    public boolean noMore = false;
    public ArrayList<MusicBean> musicList = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mainActivity = ((MainActivity) context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ring_music_child, null);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);

        if (getArguments() != null) {
            // The untyped get is cast to int, so the argument must be stored as an int. A missing
            // key yields null, and unboxing it throws.
            type = (int) getArguments().get("type");
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new MusicListAdapter(musicList);
        recyclerView.setAdapter(adapter);

        adapter.spanSizeLookup = new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // With two columns, an item of type 0 takes one column and any other type takes
                // both. For example, types 0, 0, 1 lay out as two items side by side and then one
                // full-width row.
                return musicList.get(i).getItemType() == 0 ? 1 : 2;
            }
        };

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and empties the shared list, notifying the adapter at
                // once so the grid is blank while the request runs.
                page = 1;
                musicList.clear();
                adapter.notifyDataSetChanged();
                ServerApi.getMusic(type, page, new RingChildResponseListener(RingChildFragment.this));
            }
        });

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry with an empty id does nothing when tapped.
                if (TextUtils.isEmpty(RingChildFragment.this.adapter.data.get(position).getId())) {
                    return;
                }

                PlayMusicActivity.startPlayer(getActivity(), RingChildFragment.this.adapter.data.get(position), (ArrayList<MusicBean>) RingChildFragment.this.adapter.data);
            }
        };

        adapter.onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_more:
                        if (mainActivity != null) {
                            // The popup gets the row's current like state and the host's
                            // frameLayout. The index selected in the callback picks the action
                            // below.
                            new MoreMenuPopup(getContext(),
                                    mainActivity.frameLayout,
                                    adapter.data.get(position).isLike(),
                                    new MoreMenuPopup.MoreMenuCallback() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            switch (index) {
                                                case 0:
                                                    // Setting a ring is handed off as an EB_SetRing
                                                    // event on the default EventBus, carrying the
                                                    // entry's id and audio URL.
                                                    EventBus.getDefault().post(new EB_SetRing(adapter.data.get(position).getId(), adapter.data.get(position).getAudioUrl()));
                                                    break;

                                                case 1:
                                                    // Both storage permissions must be granted. If
                                                    // either is missing, only the permission request is
                                                    // made and the action is dropped, so the user must
                                                    // choose it again.
                                                    if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                            || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

                                                    } else {
                                                        new AdDialog(getActivity()).showRewardVideo(adapter.data.get(position).getId(),
                                                                adapter.data.get(position).getAudioUrl(),
                                                                9, 2);
                                                    }
                                                    break;

                                                case 2:
                                                    if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                                            || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

                                                    } else {
                                                        // This path records the entry in the audio history
                                                        // before the reward video; index 1 does not.
                                                        AppPrefs.addAudioHistory(getActivity(), adapter.data.get(position));
                                                        new AdDialog(getActivity()).showRewardVideo(adapter.data.get(position).getId(),
                                                                adapter.data.get(position).getAudioUrl(),
                                                                5, 2);
                                                    }
                                                    break;

                                                case 3:
                                                    toggleLike(RingChildFragment.this, position);
                                                    break;

                                                case 4:
                                                    PlayMusicActivity.startPlayer(getActivity(), adapter.data.get(position), (ArrayList<MusicBean>) RingChildFragment.this.adapter.data);
                                                    break;
                                            }
                                        }
                                    });
                        }
                        break;

                    case R.id.iv_like:
                        toggleLike(RingChildFragment.this, position);
                        break;

                    case R.id.iv_download:
                        // Takes the same history and reward-video steps as popup index 2.
                        AppPrefs.addAudioHistory(getActivity(), adapter.data.get(position));
                        new AdDialog(getActivity()).showRewardVideo(adapter.data.get(position).getId(),
                                adapter.data.get(position).getAudioUrl(),
                                5, 2);
                        break;

                    // Another child id, which posts the same set-ring event as popup index 0.
                    case 2131297324:
                        EventBus.getDefault().post(new EB_SetRing(adapter.data.get(position).getId(), adapter.data.get(position).getAudioUrl()));
                        break;
                }
                // Returns false whichever child was tapped.
                return false;
            }
        };

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised only when a request is actually sent, so skipped calls leave
                // it unchanged.
                if (noMore) {
                    return;
                }
                page++;
                ServerApi.getMusic(type, page, new RingChildResponseListener(RingChildFragment.this));
            }
        }, recyclerView);

        // First load for page 1; later pages come from load-more.
        ServerApi.getMusic(type, page, new RingChildResponseListener(this));
        return view;
    }

    /**
     * Sends the opposite of the row's current like state for the entry's id. Nothing is changed
     * locally here; RingChildLikeListener gets the fragment and position to act on the reply.
     */
    public static void toggleLike(RingChildFragment fragment, int position) {
        ServerApi.addOperation(fragment.adapter.data.get(position).getId(),
                !fragment.adapter.data.get(position).isLike(),      //这个取反
                2,
                new RingChildLikeListener(fragment, position));
    }
}
