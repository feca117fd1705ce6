package com.music.qishui.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.R;
import com.music.qishui.bean.EB_WxLoginCode;
import com.music.qishui.net.Net;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.listeners.LoginResponseObserver;
import app.util.AppUtils;

/**
 * WeChat login against the /dynamicwlpr backend: WeChat's code (EB_WxLoginCode, from
 * WXEntryActivity) goes to wx_login; LoginResponseObserver stores the result and, when the user
 * came from buying (extra "fromBuy"), goes on to PayActivity.
 */
public class LoginActivity extends AppCompatActivity {
    public boolean fromBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // fromBuy is false when the extra is absent.
        fromBuy = getIntent().getBooleanExtra("fromBuy", false);
        // Registration comes before the button can be pressed, so the code from WeChat's answer
        // reaches onWxLoginCode. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        findViewById(R.id.bt_wx_login).setOnClickListener(v -> LoginByWxActivity.sendWxLoginRequest());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginCode(EB_WxLoginCode event) {
        // The answer is observed with this activity as owner, and LoginResponseObserver acts on
        // it.
        Net.api().wx_login(AppUtils.getVersionName(this), AppUtils.getVersionCode(this), Build.BRAND, Build.MODEL,
                Build.VERSION.RELEASE, AppUtils.getImei(this), event.code).observe(this, new LoginResponseObserver(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
