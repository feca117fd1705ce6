/*
 * Connects MyFragment's annotated fields and click handler to the views of an inflated layout, and
 * undoes that connection on unbind. The constructor looks up each required view by id and casts it
 * into the matching field of the target. On six clickable ids it sets a debouncing click listener
 * that forwards to clickView. References to those six views are kept only so that unbind can
 * detach their listeners later.
 */
package com.music.qishui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.qishui.R;

public class MyFragment_ViewBinding implements Unbinder {
 /**
  * Kept until unbind, which sets it to null so that a second unbind is detected.
  */
 public MyFragment target;
 public View becomeVipView;
 public View headView;
 public View settingView;
 public View collectView;
 public View downloadView;
 public View clearRingListView;
 @UiThread
 public MyFragment_ViewBinding(final MyFragment target, View source) {
 this.target = target;
 View view;
 // findRequiredView throws when the id is missing from the layout; the description string names
 // the field and method that needed it.
 view = Utils.findRequiredView(source, R.id.rl_becomeVip, "field 'rl_becomeVip' and method 'clickView'");
 target.rl_becomeVip = Utils.castView(view, R.id.rl_becomeVip, "field 'rl_becomeVip'", ImageView.class);
 becomeVipView = view;
 // DebouncingOnClickListener ignores clicks until a task it posts re-enables them, so a fast
 // double tap does not run clickView twice.
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.clickView(p0);
 }
 });
 view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'clickView'");
 target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
 headView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.clickView(p0);
 }
 });
 target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
 target.img_maker = Utils.findRequiredViewAsType(source, R.id.img_maker, "field 'img_maker'", ImageView.class);
 target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
 target.rvRingList = Utils.findRequiredViewAsType(source, R.id.rvRingList, "field 'rvRingList'", RecyclerView.class);
 target.tv_collectCount = Utils.findRequiredViewAsType(source, R.id.tv_collectCount, "field 'tv_collectCount'", TextView.class);
 target.tv_downloadCount = Utils.findRequiredViewAsType(source, R.id.tv_downloadCount, "field 'tv_downloadCount'", TextView.class);
 // The next four views are only click targets, so they are found and kept here but not stored in
 // any MyFragment field.
 view = Utils.findRequiredView(source, R.id.setting_iv, "method 'clickView'");
 settingView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.clickView(p0);
 }
 });
 view = Utils.findRequiredView(source, R.id.collect_iv, "method 'clickView'");
 collectView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.clickView(p0);
 }
 });
 view = Utils.findRequiredView(source, R.id.download_iv, "method 'clickView'");
 downloadView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.clickView(p0);
 }
 });
 view = Utils.findRequiredView(source, R.id.clearRingList_iv, "method 'clickView'");
 clearRingListView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.clickView(p0);
 }
 });
 }
 @Override
 @CallSuper
 public void unbind() {
 MyFragment target = this.target;
 // Unbind may run only once per bind; a second call throws because target is already null.
 if (target == null) throw new IllegalStateException("Bindings already cleared.");
 this.target = null;
 // Clearing the fields stops the fragment from holding its views after onDestroyView.
 target.rl_becomeVip = null;
 target.img_head = null;
 target.tv_nickName = null;
 target.img_maker = null;
 target.tv_id = null;
 target.rvRingList = null;
 target.tv_collectCount = null;
 target.tv_downloadCount = null;
 // Detaching each listener removes the view's reference to this binding and, through it, to the
 // fragment.
 becomeVipView.setOnClickListener(null);
 becomeVipView = null;
 headView.setOnClickListener(null);
 headView = null;
 settingView.setOnClickListener(null);
 settingView = null;
 collectView.setOnClickListener(null);
 collectView = null;
 downloadView.setOnClickListener(null);
 downloadView = null;
 clearRingListView.setOnClickListener(null);
 clearRingListView = null;
 }
}
