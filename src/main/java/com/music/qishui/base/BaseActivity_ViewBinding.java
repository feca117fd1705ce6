/*
 * A ButterKnife binder for BaseActivity. It looks up the title bar views in the source view, fills
 * tv_title and tv_titleRight, and routes taps on rl_back and rl_right to onClickBack and
 * onClickRight through debounced listeners. unbind clears those fields and listeners and can run
 * only once.
 */
package com.music.qishui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.qishui.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public View viewBack;

  public View viewRight;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // These three lookups keep no result; they only make binding fail if rl_title, ll_status_bar
    // or img_back is missing from the layout.
    Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    Utils.findRequiredView(source, R.id.ll_status_bar, "field 'backBg'");
    Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_titleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
    // The views are kept in fields so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
    viewBack = view;
    // The debouncing listener ignores quick repeat taps, so one tap triggers at most one back
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClickRight'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_titleRight = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
