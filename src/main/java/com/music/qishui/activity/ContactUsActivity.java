package com.music.qishui.activity;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity;

/** Contact us: how to reach the maker. */
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initViews() {
        showTitle("联系我们");
    }
}
