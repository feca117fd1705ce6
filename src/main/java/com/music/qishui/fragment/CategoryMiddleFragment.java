/*
 * Top-level category screen with two custom title views over a two-page ViewPager, plus a search
 * entry. Tapping a title selects it and moves the pager. Every page change runs selectTab again
 * and shows a full-screen ad. Each page is a CategoryFragment: page 0 is given type 0 (main
 * categories) and page 1 type 1 (sub-categories). Search opens SearchActivity with fromType 0.
 */
package com.music.qishui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.music.qishui.R;
import com.music.qishui.activity.SearchActivity;
import com.music.qishui.widget.CategoryTitleView;

import app.ads.AdDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CategoryMiddleFragment extends Fragment {
    public ViewPager viewPager;
    public CategoryTitleView secondTitleView,firstTitleView;
    public TextView searchEntry;

    /**
     * Index of the page and title that are marked selected when the view is built; it is also the
     * type given to page 0.
     */
    public static final int DEFAULT_TAB = 0;
    public CategoryPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_category_middle,null);

        firstTitleView = view.findViewById(R.id.title_cartoon);
        secondTitleView = view.findViewById(R.id.title_group_char);
        viewPager = view.findViewById(R.id.viewPager);
        searchEntry = view.findViewById(R.id.tv_search);
        firstTitleView.setType(0);
        secondTitleView.setType(1);
        // The title is selected here straight away. The pager change then fires onPageSelected,
        // which selects it again, so both routes leave the same title highlighted.
        firstTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
                viewPager.setCurrentItem(0);
            }
        });
        secondTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                viewPager.setCurrentItem(1);
            }
        });
        searchEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the hosting activity as the context; getActivity returns null if the
                // fragment is not attached.
                Context activity = getActivity();
                activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("fromType", 0));
            }
        });
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Fires on every real page change, whether it comes from a swipe or from a title
                // tap. Tapping the title that is already shown does not change the page, so it
                // shows no ad.
                new AdDialog(getActivity()).showFullScreenAd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only sets the highlight; the pager already starts on page 0, which matches DEFAULT_TAB.
        selectTab(DEFAULT_TAB);
        return view;
    }

    /**
     * Exactly one title is selected for position 0 or 1; any other position leaves both
     * unselected.
     */
    public final void selectTab(int position) {
        firstTitleView.setSelected(position == 0);
        secondTitleView.setSelected(position == 1);
    }

    /**
     * The page count comes from tabTypes: page 0 of type 0 under firstTitleView and page 1 of
     * type 1 under secondTitleView.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        /**
         * Each entry is the "type" argument for its page, and the list size is the page count.
         */
        public ArrayList<Integer> tabTypes = new ArrayList<>(Arrays.asList(DEFAULT_TAB, 1));
        /**
         * Keeps one fragment per position so that repeated getItem calls return the same instance.
         */
        public HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new bundle is built on every call, and even a cached fragment gets its arguments
            // replaced before being cached again.
            Fragment fragment = fragmentCache.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("type", tabTypes.get(position));
            if (fragment == null)
                fragment = new CategoryFragment();
            fragment.setArguments(bundle);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are just the position as text, such as "0" and "1"; the visible labels come
            // from the CategoryTitleView widgets.
            return "" + position;
        }
    }
}
