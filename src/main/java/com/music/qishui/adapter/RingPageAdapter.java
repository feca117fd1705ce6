/*
 * Pages of ringtone categories, each a RingChildFragment whose Bundle carries that page's type. A
 * fragment is created only the first time its position is requested and is reused from the map
 * after that. The page count comes from titles, so types must have at least as many entries.
 */
package com.music.qishui.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.music.qishui.fragment.RingChildFragment;

import common.text.TextBuilders;

import java.util.ArrayList;
import java.util.HashMap;

public class RingPageAdapter extends FragmentPagerAdapter {
    public ArrayList<Integer> types = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public int pageCount;

    public RingPageAdapter(FragmentManager fm, ArrayList<Integer> types, ArrayList<String> titles) {
        super(fm);
        this.pageCount = titles.size();
        this.types = types;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A stored fragment is returned as it is. The Bundle built next is only attached when a
        // fragment is created.
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", types.get(position));

        if (fragment == null) {
            fragment = new RingChildFragment();
            fragment.setArguments(bundle);

            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // TextBuilders.concat joins the title for this position with an empty suffix.
        return TextBuilders.concat(new StringBuilder(), titles.get(position), "");
    }
}
