/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id
 * and stores the ones MineFragment declares in its fields. It gives thirteen clickable views a
 * debouncing listener that forwards to clickMenu. It keeps its own reference to every clickable
 * view, so unbind can still detach the listeners after nulling the fragment's fields. One instance
 * serves one view tree, and unbind may run only once; target doubles as the marker that it has.
 */
package com.music.qishui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.qishui.R;

/**
 * ButterKnife.bind finds this class by the target's class name plus "_ViewBinding" and returns the
 * instance, which MineFragment keeps as its unbinder.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings are already
     * released.
     */
    public MineFragment target;

    /**
     * Held here rather than read back from the fragment, for two reasons: eight of these views
     * have no fragment field at all, and the others' fields are cleared before the listeners are
     * removed.
     */
    public View viewBecomeVip;
    public View viewCollectRing;
    public View viewHead;
    public View viewNickName;
    public View viewId;
    public View viewLocalCollect;
    public View viewHistoryCollect;
    public View viewUserAgreement;
    public View viewPrivacyPolicy;
    public View viewSuggestion;
    public View viewContactUs;
    public View viewSwitch;
    public View viewSecretSetting;

    /**
     * View lookups and listener changes touch the view tree, so construction belongs on the main
     * thread.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing from source, and
        // the description string names the field and method in that message. A failed lookup stops
        // construction, so no later view gets bound.
        view = Utils.findRequiredView(source, R.id.rl_becomeVip, "field 'rl_becomeVip' and method 'clickMenu'");
        // castView throws when the found view is not a RelativeLayout, again naming the field.
        target.rl_becomeVip = Utils.castView(view, R.id.rl_becomeVip, "field 'rl_becomeVip'", RelativeLayout.class);
        viewBecomeVip = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it by a post to the main thread. A second tap on any of these views
        // before that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through unchanged so clickMenu can switch on its id.
                target.clickMenu(clicked);
            }
        });
        // Display-only views get no listener; findRequiredViewAsType does the lookup and the type
        // check in one call.
        target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tv_versionName'", TextView.class);
        target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_collectRing, "field 'll_collectRing' and method 'clickMenu'");
        target.ll_collectRing = Utils.castView(view, R.id.ll_collectRing, "field 'll_collectRing'", LinearLayout.class);
        viewCollectRing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'clickMenu'");
        target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickName, "field 'tv_nickName' and method 'clickMenu'");
        target.tv_nickName = Utils.castView(view, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
        viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        target.rl_wholeVip = Utils.findRequiredViewAsType(source, R.id.rl_wholeVip, "field 'rl_wholeVip'", RelativeLayout.class);
        target.img_maker = Utils.findRequiredViewAsType(source, R.id.img_maker, "field 'img_maker'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_id, "field 'tv_id' and method 'clickMenu'");
        target.tv_id = Utils.castView(view, R.id.tv_id, "field 'tv_id'", TextView.class);
        viewId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        // Click-only views have no fragment field, so this local reference is the only handle
        // unbind has for detaching the listener.
        view = Utils.findRequiredView(source, R.id.ll_localCollect, "method 'clickMenu'");
        viewLocalCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_historyCollect, "method 'clickMenu'");
        viewHistoryCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_userAgreement, "method 'clickMenu'");
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacyPolicy, "method 'clickMenu'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_suggestion, "method 'clickMenu'");
        viewSuggestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contactUs, "method 'clickMenu'");
        viewContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch, "method 'clickMenu'");
        viewSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_secret_setting, "method 'clickMenu'");
        viewSecretSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMenu(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and cleared first, so a second unbind meets null and throws instead of
        // running the cleanup again.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any MineFragment code that reads these fields, updateUserInfo included,
        // finds null.
        target.rl_becomeVip = null;
        target.tv_versionName = null;
        target.img_switch = null;
        target.ll_collectRing = null;
        target.img_head = null;
        target.tv_nickName = null;
        target.rl_wholeVip = null;
        target.img_maker = null;
        target.tv_id = null;

        // Removing the listeners stops the old views from calling clickMenu once the fragment's
        // view is gone. All thirteen references were set in the constructor, so none is null on
        // the first unbind.
        viewBecomeVip.setOnClickListener(null);
        viewBecomeVip = null;
        viewCollectRing.setOnClickListener(null);
        viewCollectRing = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewId.setOnClickListener(null);
        viewId = null;
        viewLocalCollect.setOnClickListener(null);
        viewLocalCollect = null;
        viewHistoryCollect.setOnClickListener(null);
        viewHistoryCollect = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewSuggestion.setOnClickListener(null);
        viewSuggestion = null;
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
        viewSecretSetting.setOnClickListener(null);
        viewSecretSetting = null;
    }
}
