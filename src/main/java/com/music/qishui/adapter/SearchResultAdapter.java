/*
 * Pages of search results. A page whose type is 2 becomes SearchMusicFragment, and any other type
 * becomes SearchVideoFragment. Each gets its type in a Bundle and is stored by position, so it is
 * created once. The page count comes from titles, so types must have at least as many entries.
 */
package com.music.qishui.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.music.qishui.fragment.SearchMusicFragment;
import com.music.qishui.fragment.SearchVideoFragment;

import common.text.TextBuilders;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultAdapter extends FragmentPagerAdapter {
    public ArrayList<Integer> types = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public int pageCount;

    public SearchResultAdapter(FragmentManager fm, ArrayList<Integer> types, ArrayList<String> titles) {
        super(fm);
        // The count is fixed at construction from the size of titles.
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
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", types.get(position));

        if (fragment == null) {
            // get returns an Integer. The comparison with the int literal unboxes it, so it
            // compares values and not references.
            if (types.get(position) == 2) {
                fragment = new SearchMusicFragment();
            } else {
                fragment = new SearchVideoFragment();
            }
            fragment.setArguments(bundle);

            // Only newly created fragments are stored. Later calls for this position return the
            // stored one.
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TextBuilders.concat(new StringBuilder(), titles.get(position), "");
    }
}
