package com.music.qishui.activity;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity;

/** About us: the app's name and version. */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        showTitle("关于我们");
    }
}
