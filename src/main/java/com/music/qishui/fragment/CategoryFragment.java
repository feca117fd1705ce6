/*
 * Fragment showing a scrollable row of category tabs linked to a ViewPager of CategoryAdapter
 * pages. The "type" argument picks the list: 0 uses the eight main categories, and any other value
 * uses the nine sub-categories. Each tab gets a custom title view. The first tab starts selected
 * and bold, to match page 0, which is shown at the start. Tab and page changes are then handled by
 * CategoryTabListener and CategoryPageListener, which receive this fragment. ButterKnife binds the
 * two views, and onDestroy releases those bindings.
 */
package com.music.qishui.fragment;

import android.os.Bundle;
import android.text.TextPaint;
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

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;
import com.music.qishui.adapter.CategoryAdapter;
import com.music.qishui.bean.CategoryBean;

import app.listener.CategoryPageListener;
import app.listener.CategoryTabListener;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryFragment extends Fragment {

    /**
     * Tab list used when type is 0; the pager gets a copy of this list, so changes made to it
     * after the view is built do not reach the pager.
     */
    public ArrayList<CategoryBean> mainCategories = new ArrayList<>(
            Arrays.asList(
                    new CategoryBean(1, "简约", 0),
                    new CategoryBean(2, "炫酷", 0),
                    new CategoryBean(3, "风景", 0),
                    new CategoryBean(4, "美女", 0),
                    new CategoryBean(5, "明星", 0),
                    new CategoryBean(6, "动漫", 0),
                    new CategoryBean(7, "宠物", 0),
                    new CategoryBean(8, "游戏", 0)
            )
    );
    /**
     * Tab list used for any type other than 0.
     */
    public ArrayList<CategoryBean> subCategories = new ArrayList<>(
            Arrays.asList(
                    new CategoryBean(1, "头像"),
                    new CategoryBean(2, "抽象"),
                    new CategoryBean(3, "简约"),
                    new CategoryBean(4, "动漫"),
                    new CategoryBean(5, "可爱"),
                    new CategoryBean(6, "美女"),
                    new CategoryBean(7, "明星"),
                    new CategoryBean(8, "影视"),
                    new CategoryBean(9, "情侣")
            )
    );

    @BindView(R.id.tabLayout_of_dynamic)
    public TabLayout tabLayoutOfDynamic;
    @BindView(R.id.viewPager_of_dynamic)
    public ViewPager viewPagerOfDynamic;
    public Unbinder unbinder;

    /**
     * Defaults to 0 (main categories) when no arguments are set.
     */
    public int type = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        unbinder = ButterKnife.bind(this, view);
        // The argument must be an Integer stored under "type", because it is cast and unboxed
        // straight into the int field.
        if (getArguments() != null)
            type = (Integer) getArguments().get("type");
        // The adapter gets a new list holding the chosen entries, not the field itself.
        ArrayList<CategoryBean> categories = new ArrayList<>();
        categories.addAll(type == 0 ? mainCategories : subCategories);
        CategoryAdapter pagerAdapter = new CategoryAdapter(getChildFragmentManager(), categories, type);
        viewPagerOfDynamic.setAdapter(pagerAdapter);
        tabLayoutOfDynamic.setupWithViewPager(viewPagerOfDynamic);
        // Each tab's title comes from the adapter's page title and is shown in a custom view. Only
        // tab 0 starts selected and bold, which matches the page chosen by setCurrentItem(0)
        // below.
        for (int index = 0; index < tabLayoutOfDynamic.getTabCount(); index++) {
            TabLayout.Tab tab = tabLayoutOfDynamic.getTabAt(index);
            tab.setCustomView(R.layout.layout_tab_category_fragment);
            TextView tv = tab.getCustomView().findViewById(R.id.title);
            if (index == 0) {
                tv.setSelected(true);
                TextPaint tp = tv.getPaint();
                tp.setFakeBoldText(true);
            } else {
                tv.setSelected(false);
                TextPaint tp = tv.getPaint();
                tp.setFakeBoldText(false);
            }
            //设置切换的title
            tv.setText(pagerAdapter.getPageTitle(index));
        }
        // The listeners are added only after the tabs are built, so the loop's setup above does
        // not trigger them.
        tabLayoutOfDynamic.addOnTabSelectedListener(new CategoryTabListener(this, viewPagerOfDynamic));
        viewPagerOfDynamic.addOnPageChangeListener(new CategoryPageListener(this));
        tabLayoutOfDynamic.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPagerOfDynamic.setCurrentItem(0);
        return view;
    }

    /**
     * Releases the views bound in onCreateView; the binding class throws IllegalStateException if
     * unbind runs a second time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

}
