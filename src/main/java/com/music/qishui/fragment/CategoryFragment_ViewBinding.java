/*
 * View binding for CategoryFragment in ButterKnife's style. It assigns the tab layout and the view
 * pager from the inflated view and clears both again on unbind.
 */
package com.music.qishui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout that lacks either id fails at bind time instead of
    // leaving a null field.
    target.tabLayoutOfDynamic = Utils.findRequiredViewAsType(source, R.id.tabLayout_of_dynamic, "field 'tabLayoutOfDynamic'", TabLayout.class);
    target.viewPagerOfDynamic = Utils.findRequiredViewAsType(source, R.id.viewPager_of_dynamic, "field 'viewPagerOfDynamic'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // Guards against a second unbind call: the target reference is gone after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutOfDynamic = null;
    target.viewPagerOfDynamic = null;
  }
}
