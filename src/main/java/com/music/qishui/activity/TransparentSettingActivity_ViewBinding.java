/*
 * Binds the two seek bars and the volume row to TransparentSettingActivity fields, and sends taps
 * on setting_button to clickSetting through a debouncing listener. unbind clears the fields,
 * removes the listener, then runs the base unbind. A second unbind throws IllegalStateException.
 */
package com.music.qishui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity_ViewBinding;

public class TransparentSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TransparentSettingActivity target;

    /**
     * Holds setting_button, which has no activity field, only so unbind can remove its listener.
     */
    public View view2;

    @UiThread
    public TransparentSettingActivity_ViewBinding(final TransparentSettingActivity target, View source) {
        // The base binding runs first, and the base unbind runs last.
        super(target, source);

        this.target = target;

        View view;
        target.sb_transparent = Utils.findRequiredViewAsType(source, R.id.sb_transparent, "field 'sb_transparent'", SeekBar.class);
        target.sb_volume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sb_volume'", SeekBar.class);
        target.rl_volume = Utils.findRequiredViewAsType(source, R.id.rl_volume, "field 'rl_volume'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.setting_button, "method 'clickSetting'");
        view2 = view;
        // Debouncing means a double tap calls clickSetting, which finishes the activity, only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetting(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransparentSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sb_transparent = null;
        target.sb_volume = null;
        target.rl_volume = null;

        view2.setOnClickListener(null);
        view2 = null;
        super.unbind();
    }
}
