package com.music.qishui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.qishui.R;

/**
 * Binds MyMusicPlayFragment's views and sends every menu row's click to clickMenu; unbind undoes
 * all of it.
 */
public class MyMusicPlayFragment_ViewBinding implements Unbinder {
    public MyMusicPlayFragment target;

    public View viewRlPush;

    public View viewRlShare;

    public View viewRlTeen;

    public View viewRlPrivatePolicy;

    public View viewRlAbout;

    public View viewRlUserPolicy;

    public View viewRlImmediately;

    @UiThread
    public MyMusicPlayFragment_ViewBinding(final MyMusicPlayFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source, and the message names the
        // field, so a layout change fails when binding rather than later.
        target.img_push = Utils.findRequiredViewAsType(source, R.id.img_push, "field 'img_push'", ImageView.class);
        target.rl_teenager = Utils.findRequiredView(source, R.id.rl_teenager, "field 'rl_teenager'");
        target.tv_push = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tv_push'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        // rl_push is stored on the fragment and also kept here, so unbind can detach its listener
        // after the fragment's field is cleared.
        view = Utils.findRequiredView(source, R.id.rl_push, "field 'rl_push' and method 'clickMenu'");
        target.rl_push = view;
        viewRlPush = view;
        // The debouncing listener drops rapid repeat taps, so clickMenu runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        // The remaining rows are held only by this binding, not by the fragment, because they only
        // need a click handler.
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'clickMenu'");
        viewRlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_teen, "method 'clickMenu'");
        viewRlTeen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_private_policy, "method 'clickMenu'");
        viewRlPrivatePolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'clickMenu'");
        viewRlAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_policy, "method 'clickMenu'");
        viewRlUserPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_immediately, "method 'clickMenu'");
        viewRlImmediately = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMusicPlayFragment target = this.target;
        // A second unbind throws instead of passing silently; target is cleared before any other
        // step so the guard holds for every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_push = null;
        target.rl_teenager = null;
        target.tv_push = null;
        target.frameLayout = null;
        target.rl_push = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture the fragment.
        viewRlPush.setOnClickListener(null);
        viewRlPush = null;
        viewRlShare.setOnClickListener(null);
        viewRlShare = null;
        viewRlTeen.setOnClickListener(null);
        viewRlTeen = null;
        viewRlPrivatePolicy.setOnClickListener(null);
        viewRlPrivatePolicy = null;
        viewRlAbout.setOnClickListener(null);
        viewRlAbout = null;
        viewRlUserPolicy.setOnClickListener(null);
        viewRlUserPolicy = null;
        viewRlImmediately.setOnClickListener(null);
        viewRlImmediately = null;
    }
}
