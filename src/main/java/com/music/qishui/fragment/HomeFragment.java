/*
 * Hosts a tab strip over a ViewPager of HomeChildFragment pages, which HomePageAdapter builds from
 * a list of type codes. ButterKnife binds the two views, and HomeTabListener and HomePageListener
 * both receive this fragment. pageIndex picks the child that is re-notified when the fragment
 * resumes or is shown again. Jzvd playback is paused on pause and on hide.
 */
package com.music.qishui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.adapter.HomePageAdapter;
import com.music.qishui.bean.MediaDetailsInfo;

import app.listener.HomePageListener;
import app.listener.HomeTabListener;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeFragment extends Fragment {


    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by unbind in onDestroy.
     */
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public Unbinder unbinder;
    public HomePageAdapter pagerAdapter;

    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList();
    /**
     * 记录当前viewPage索引
     */
    public int pageIndex = 0;
    /**
     * True from onCreateView until onDestroy, and guards the work in onHiddenChanged.
     */
    public boolean isCreated = false;
    /**
     * Mirrors the last onHiddenChanged call so onResume skips the child while hidden.
     */
    public boolean isHidden = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        isCreated = true;

        MyApplication application = MyApplication.instance;

        ArrayList<String> titles = new ArrayList();


        titles.add("动态壁纸");
        titles.add("静态壁纸");
        // Only one type is passed to the adapter, so only one child page exists, even though
        // there are two titles.
        Integer[] types = {0};

        // One type code means one child page.
        pagerAdapter = new HomePageAdapter(getChildFragmentManager(), new ArrayList<>(Arrays.asList(types)));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Runs once per adapter page, so only the first tab gets the custom view with the selected
        // style.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.home_tab_item);
            TextView title = tab.getCustomView().findViewById(R.id.title);
            if (i == 0) {
                title.setTextAppearance(getActivity(), R.style.TabTextSelected);
            } else {
                title.setTextAppearance(getActivity(), R.style.TabTextNormal);
            }
            // The tab text comes from the adapter, not from the titles list.
            title.setText(pagerAdapter.getPageTitle(i));
        }
        tabLayout.addOnTabSelectedListener(new HomeTabListener(this));
        viewPager.addOnPageChangeListener(new HomePageListener(this));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //预加载的页面数为标题数减1
        if (titles.size() > 1) {
            // Two titles give a limit of 1.
            viewPager.setOffscreenPageLimit(titles.size()-1);
        }

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isCreated && isVisibleToUser) {
            System.out.println("isVisibleToUser===========" + isVisibleToUser);
        }
        System.out.println("isCreate=====" + isCreated + "isVisibleToUser===========" + isVisibleToUser);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding twice throws, because the binding clears its target.
        unbinder.unbind();
        isCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden){
            // Looks up the child at pageIndex in the adapter's fragments and re-sends its current
            // page when it exists.
            HomeChildFragment homeChildFragment = (HomeChildFragment) pagerAdapter.fragments.get(pageIndex);
            if (homeChildFragment!=null)
                homeChildFragment.notifyCurrentPage();

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("isCreate=====" + isCreated + "hidden===========" + hidden);
        this.isHidden = hidden;
        if (isCreated && hidden) {
            // Hiding pauses playback and showing re-notifies the child, each only once the view
            // has been created.
            Jzvd.goOnPlayOnPause();
        } else if (isCreated && !hidden) {
            HomeChildFragment homeChildFragment = (HomeChildFragment) pagerAdapter.fragments.get(pageIndex);
            if (homeChildFragment!=null)
            homeChildFragment.notifyCurrentPage();
        }
    }

    //onPause在onStart之后，onstop之前
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }


}
