/*
 * Pages for the user's uploads. Positions 0 and 1 use MyUploadResourcesFragment, and the later
 * position uses MyCollectRingFragment. The page titles are fixed as dynamic wallpaper, static
 * wallpaper and ringtone. Each fragment gets its page's type in a Bundle, and fragments are stored
 * by position in a map. The page count comes from the size of types.
 */
package com.music.qishui.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.music.qishui.fragment.MyCollectRingFragment;
import com.music.qishui.fragment.MyUploadResourcesFragment;

import common.text.TextBuilders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MyUploadAdapter extends FragmentPagerAdapter {
    public ArrayList<Integer> types = new ArrayList<>();
    /**
     * getPageTitle indexes this list directly, so it lines up with positions 0 to 2.
     */
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList(new String[]{"动态壁纸", "静态壁纸", "铃声"}));
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public int pageCount;

    public MyUploadAdapter(FragmentManager fm, ArrayList<Integer> types) {
        super(fm);
        this.pageCount = types.size();
        this.types = types;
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
        //壁纸
        if (fragment == null && position < 2) {
            fragment = new MyUploadResourcesFragment();
            fragment.setArguments(bundle);
        } else {
            //铃声
            fragment = new MyCollectRingFragment();
            fragment.setArguments(bundle);
        }

        // Whichever fragment getItem returns is stored under its position.
        fragments.put(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TextBuilders.concat(new StringBuilder(), titles.get(position), "");
    }
}
