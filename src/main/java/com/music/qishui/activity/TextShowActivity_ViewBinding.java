/*
 * Binds tv_content of TextShowActivity after the base binding runs, and clears it on unbind before
 * the base unbind. A second unbind throws IllegalStateException.
 */
package com.music.qishui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity_ViewBinding;

public class TextShowActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TextShowActivity target;

    @UiThread
    public TextShowActivity_ViewBinding(TextShowActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails at bind time if the view is missing or not a TextView, so initViews can set its
        // text directly.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        TextShowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_content = null;

        super.unbind();
    }
}
