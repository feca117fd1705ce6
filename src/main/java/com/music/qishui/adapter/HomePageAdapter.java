/*
 * Supplies HomeChildFragment pages for a FragmentPagerAdapter, one per entry in the given type
 * list. The page count is fixed from the list size at construction. Titles come from a fixed
 * two-entry list. Fragments are built once per position, get a Bundle holding that position's
 * type, and are kept in a map.
 */
package com.music.qishui.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.music.qishui.fragment.HomeChildFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class HomePageAdapter extends FragmentPagerAdapter {

    public ArrayList<Integer> types = new ArrayList<>();
    /**
     * Only two titles exist, so getPageTitle works only for positions 0 and 1.
     */
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("动态壁纸", "静态壁纸"));
    public int count;

    public HomePageAdapter(FragmentManager fm, ArrayList<Integer> types) {
        super(fm);
        // count is captured once, so changes made to the types list later do not change the page
        // count.
        count = types.size();
        this.types = types;
    }

    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", types.get(position));
        // Arguments are set only when the fragment is first built, so a cached fragment keeps the
        // type it was created with.
        if (null == fragment) {
            fragment = new HomeChildFragment();
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return new StringBuilder().append(titles.get(position)).append("").toString();
    }
}
