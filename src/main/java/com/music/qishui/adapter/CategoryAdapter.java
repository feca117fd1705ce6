/*
 * Turns a list of CategoryBean into pages of a FragmentPagerAdapter, one CategoryChildFragment per
 * bean, titled with the bean's name. getItem keeps fragments in a map keyed by position. On every
 * call it gives the fragment for that position a new Bundle holding the adapter's type and that
 * bean's id.
 */
package com.music.qishui.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.music.qishui.bean.CategoryBean;
import com.music.qishui.fragment.CategoryChildFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter extends FragmentPagerAdapter {

    public ArrayList<CategoryBean> categories;
    public int type;

    public CategoryAdapter(FragmentManager fm,ArrayList<CategoryBean> categories,int type) {
        super(fm);
        this.type = type;
        this.categories = categories;
    }

    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // A cached fragment is reused, but it still gets the new Bundle below, so its arguments
        // always match the current list.
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("categoryId", categories.get(position).getId());
        if (null == fragment) {
            fragment = new CategoryChildFragment();
        }
        fragment.setArguments(bundle);
        fragments.put(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
