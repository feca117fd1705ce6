/*
 * Binds the views of a ring screen layout into a RingFragment's fields and releases them again
 * later. The constructor looks up each id in the given root view and wires a debounced click on
 * the search text that opens SearchActivity. It also packs three parallel groups of three views
 * into lists. unbind reverses this once, nulling each field and detaching the click listener
 * through the separately kept searchView reference.
 */
package com.music.qishui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.music.qishui.activity.SearchActivity;
import com.music.qishui.R;

public class RingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released, so a second unbind throws.
   */
  public RingFragment target;

  /**
   * Kept apart from target.tv_search so the listener can still be removed after the fragment's
   * fields are nulled.
   */
  public View searchView;

  @UiThread
  public RingFragment_ViewBinding(final RingFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout without one of these ids fails here rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.img_rightMore = Utils.findRequiredViewAsType(source, R.id.img_rightMore, "field 'img_rightMore'", ImageView.class);
    target.ll_recommend = Utils.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend'");
    View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'clickSearch'");
    target.tv_search = view;
    searchView = view;
    // The debounced listener ignores further clicks until the first has been processed, so a burst
    // of taps opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the fragment's current activity both to build the intent and to start it, passing
        // fromType 2 as an extra.
        target.getActivity().startActivity(new Intent(target.getActivity(), SearchActivity.class).putExtra("fromType", 2));
      }
    });
    // Every entry comes from a required lookup, so listFilteringNull drops nothing here and each
    // list holds three views in id order, for example lav_01 at index 0.
    target.lottieAnimationViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.lav_01, "field 'lottieAnimationViews'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lav_02, "field 'lottieAnimationViews'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lav_03, "field 'lottieAnimationViews'", LottieAnimationView.class));
    target.playViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.img_play_0, "field 'playViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_play_1, "field 'playViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_play_2, "field 'playViews'", ImageView.class));
    target.hotNumTextViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_hot_0, "field 'hotNumTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_hot_1, "field 'hotNumTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_hot_2, "field 'hotNumTextViews'", TextView.class));
    target.hotCoverImages = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.img_play_bj, "field 'hotCoverImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_1, "field 'hotCoverImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_2, "field 'hotCoverImages'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy before nulling the field so the method can still clear the fragment's
    // views.
    RingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rv_recommend = null;
    target.img_rightMore = null;
    target.ll_recommend = null;
    target.tv_search = null;
    target.lottieAnimationViews = null;
    target.playViews = null;
    target.hotNumTextViews = null;
    target.hotCoverImages = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous click
    // handler.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
