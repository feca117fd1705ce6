/*
 * Binds et_content of SuggestionActivity after the base binding runs, and clears it on unbind
 * before the base unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.music.qishui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity_ViewBinding;

public class SuggestionActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SuggestionActivity target;

    @UiThread
    public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
        super(target, source);

        this.target = target;

        // The view is bound as a TextView; if the layout's view is missing or of another type,
        // binding fails here instead of later in onRightClick.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    }

    @Override
    public void unbind() {
        SuggestionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_content = null;

        super.unbind();
    }
}
