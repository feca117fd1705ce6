package com.music.qishui.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.music.qishui.fragment.MyCollectRingFragment;
import com.music.qishui.fragment.MyCollectWallpaperFragment;

import common.text.TextBuilders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Supplies the pages of a two-kind "my collection" pager: the ringtone page at position 0, and a
 * wallpaper page at every later position. Every fragment it creates gets a Bundle with that page's
 * type and the fromHistory flag. Fragments are stored by position in a map, so a position is only
 * built again if it has no stored fragment. The page count comes from the size of the types list.
 */
public class MyCollectAdapter extends FragmentPagerAdapter {
    /**
     * Passed to every page as "isFromHistory", so one pair of fragment classes can serve both the
     * collection view and the history view.
     */
    public boolean fromHistory=false;
    public ArrayList<Integer> types = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList(new String[]{"",""}));
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public int pageCount;

    public MyCollectAdapter(FragmentManager fm, ArrayList<Integer> types,boolean fromHistory) {
        super(fm);
        this.fromHistory = fromHistory;
        // The page count is fixed at construction. Changing the size of types afterwards does not
        // change getCount.
        this.pageCount = types.size();
        this.types = types;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // The Bundle below is built on every call, but it is attached only when a new fragment is
        // created.
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", types.get(position));
        bundle.putBoolean("isFromHistory",fromHistory);
        //铃声
        if (fragment == null && position < 1) {
            fragment = new MyCollectRingFragment();
            fragment.setArguments(bundle);
        } else if (fragment == null) {
            //壁纸
            fragment = new MyCollectWallpaperFragment();
            fragment.setArguments(bundle);
        }

        // Stores the fragment, whether new or reused, under its position so the next call for that
        // position returns the same instance.
        fragments.put(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TextBuilders.concat(new StringBuilder(), titles.get(position), "");
    }
}
