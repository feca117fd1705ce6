/*
 * Teen-mode screen whose one button label mirrors the on/off flag read through AppPrefs. Taps go
 * to TeenagerToggleClick, which is given the activity.
 */
package com.music.qishui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity;

import app.ui.listeners.TeenagerToggleClick;
import app.data.AppPrefs;

public class TeenagerActivity extends BaseActivity {

    @BindView(R.id.tv_switch)
    public TextView tv_switch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager;
    }

    @Override
    public void initViews() {
        showTitle("青少年模式");
        updateSwitchText();
        tv_switch.setOnClickListener(new TeenagerToggleClick(this));
    }

    /**
     * Reads the flag anew on each call, so calling it again after the flag changes brings the
     * label up to date.
     */
    public final void updateSwitchText() {
        if (AppPrefs.isOpen(this))
            tv_switch.setText("关闭青少年模式");
        else
            tv_switch.setText("开启青少年模式");
    }
}
