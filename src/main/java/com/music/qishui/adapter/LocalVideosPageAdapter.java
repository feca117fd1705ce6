/*
 * Declares a FragmentPagerAdapter with zero pages. getCount returns 0, while getItem and
 * getPageTitle throw a NullPointerException if called. Its protected constructor passes a null
 * FragmentManager.
 */
package com.music.qishui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class LocalVideosPageAdapter extends FragmentPagerAdapter {
    protected LocalVideosPageAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int i) {
        throw null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }
}
