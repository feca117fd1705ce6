/*
 * Binds the settings screen's views to SettingActivity fields and sends taps on ten views to its
 * one clickMenu handler. The constructor looks up each required view in source and stores in the
 * activity the views the activity reads. It keeps every clickable view in view2 to view11 and
 * attaches a debouncing listener that passes the tapped view to clickMenu. unbind reverses this:
 * it clears the activity fields, removes each listener, drops the held views and then lets the
 * base binding clear its own. unbind must follow construction and works only once.
 */
package com.music.qishui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; set to null by unbind, which is how a second unbind is detected.
     */
    public SettingActivity target;

    /**
     * Holds the tv_contact view only so unbind can remove its listener; view3 to view11 do the
     * same for the other clickable views, in the order the constructor binds them.
     */
    public View view2;

    public View view3;

    public View view4;

    public View view5;

    public View view6;

    public View view7;

    public View view8;

    public View view9;

    public View view10;

    public View view11;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // The base binding runs first here, and its unbind runs last, so base and subclass
        // bindings nest.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the inflated layout, naming the
        // description string, so a layout mismatch fails at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'clickMenu'");
        // The cast only checks that the view is a TextView; its result goes to no activity field,
        // so tv_contact reaches the activity only through clickMenu.
        Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
        view2 = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap calls clickMenu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same handler with the tapped view, so clickMenu must
                // tell the items apart by that view, for example by its id.
                target.clickMenu(p0);
            }
        });
        // Bound as a field only; no listener is attached, so taps on img_switch are not routed
        // here.
        target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_loginOut, "field 'tv_loginOut' and method 'clickMenu'");
        target.tv_loginOut = Utils.castView(view, R.id.tv_loginOut, "field 'tv_loginOut'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_unregister, "field 'rl_unregister' and method 'clickMenu'");
        target.rl_unregister = Utils.castView(view, R.id.rl_unregister, "field 'rl_unregister'", RelativeLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        // These three switch images are fields only, with no click routing in this binding.
        target.img_autoSwitch = Utils.findRequiredViewAsType(source, R.id.img_autoSwitch, "field 'img_autoSwitch'", ImageView.class);
        target.img_timeCountDownSwitch = Utils.findRequiredViewAsType(source, R.id.img_timeCountDownSwitch, "field 'img_timeCountDownSwitch'", ImageView.class);
        target.img_chargeVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.img_chargeVoiceSwitch, "field 'img_chargeVoiceSwitch'", ImageView.class);
        // The seven setting_item rows get no activity field; the description names only the
        // method, and each view is kept just so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.setting_item1, "method 'clickMenu'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item2, "method 'clickMenu'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item3, "method 'clickMenu'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item4, "method 'clickMenu'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item5, "method 'clickMenu'");
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item6, "method 'clickMenu'");
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item7, "method 'clickMenu'");
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the null check and the clearing below act on the same
        // instance.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind throw instead of clearing
        // twice.
        this.target = null;

        target.img_switch = null;
        target.tv_loginOut = null;
        target.rl_unregister = null;
        target.img_autoSwitch = null;
        target.img_timeCountDownSwitch = null;
        target.img_chargeVoiceSwitch = null;

        // Removing each listener drops the anonymous listeners, which capture target, from views
        // that may outlive the activity.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        // Base unbind runs last, mirroring the super call that runs first in the constructor.
        super.unbind();
    }
}
