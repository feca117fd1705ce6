/*
 * Binds a MyMusicPlayFragment to its inflated layout. The constructor looks up each required view,
 * stores some of them in the fragment's fields, and sends clicks on seven menu rows to the
 * fragment's clickMenu through debouncing listeners. The binding keeps its own references to those
 * rows so that unbind can detach their listeners. It must be built on the UI thread once the
 * layout exists, and unbind may run only once.
 */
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

public class MyMusicPlayFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public MyMusicPlayFragment target;

    /**
     * These row references exist so unbind can remove the click listeners. Only rl_push is also
     * stored on the fragment; the other six rows are reachable only through these fields.
     */
    public View viewRlPush;

    public View viewCollectLl;

    public View viewProfileLl;

    public View viewPrivPrivacyLl;

    public View viewAboutLl;

    public View viewNsbgInfoLl;

    public View viewSuggestionLl;

    @UiThread
    public MyMusicPlayFragment_ViewBinding(final MyMusicPlayFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the quoted field or method when the id is
        // absent. A layout that drops one of these ids therefore breaks at binding time rather
        // than later.
        target.img_push = Utils.findRequiredViewAsType(source, R.id.img_push, "field 'img_push'", ImageView.class);
        target.rl_teenager = Utils.findRequiredView(source, R.id.rl_teenager, "field 'rl_teenager'");
        target.tv_push = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tv_push'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_push, "field 'rl_push' and method 'clickMenu'");
        target.rl_push = view;
        viewRlPush = view;
        // Quick repeated taps are dropped, so a burst of taps reaches clickMenu once. Each row
        // passes the tapped view, so clickMenu can tell the rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_ll, "method 'clickMenu'");
        viewCollectLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_ll, "method 'clickMenu'");
        viewProfileLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.priv_privacy_ll, "method 'clickMenu'");
        viewPrivPrivacyLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_ll, "method 'clickMenu'");
        viewAboutLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nsbgInfo_ll, "method 'clickMenu'");
        viewNsbgInfoLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggestion_ll, "method 'clickMenu'");
        viewSuggestionLl = view;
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
        // Nulling the field before any clearing makes a repeated call hit the exception instead of
        // touching views that are already cleared.
        MyMusicPlayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_push = null;
        target.rl_teenager = null;
        target.tv_push = null;
        target.frameLayout = null;
        target.rl_push = null;

        // Removing the listeners drops the anonymous classes' references to the fragment before
        // the row views are released.
        viewRlPush.setOnClickListener(null);
        viewRlPush = null;
        viewCollectLl.setOnClickListener(null);
        viewCollectLl = null;
        viewProfileLl.setOnClickListener(null);
        viewProfileLl = null;
        viewPrivPrivacyLl.setOnClickListener(null);
        viewPrivPrivacyLl = null;
        viewAboutLl.setOnClickListener(null);
        viewAboutLl = null;
        viewNsbgInfoLl.setOnClickListener(null);
        viewNsbgInfoLl = null;
        viewSuggestionLl.setOnClickListener(null);
        viewSuggestionLl = null;
    }
}
