/*
 * Binds tv_switch of TeenagerActivity after the base binding runs, and clears it on unbind before
 * the base unbind. A second unbind throws IllegalStateException.
 */
package com.music.qishui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity_ViewBinding;

public class TeenagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TeenagerActivity target;

    @UiThread
    public TeenagerActivity_ViewBinding(TeenagerActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if the id is missing or the view is not a TextView, so initViews can
        // use tv_switch without a null check.
        target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    }

    @Override
    public void unbind() {
        TeenagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_switch = null;

        super.unbind();
    }
}
