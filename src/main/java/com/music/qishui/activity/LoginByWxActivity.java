/*
 * Offers two logins. For one-key login, UMVerifyHelper is created with EnvCheckTokenListener and
 * checks the environment when the screen opens; a click registers a custom view, sets
 * LoginTokenListener, requests a token and shows a progress dialog. For WeChat login, a SendAuth
 * request is sent; the code comes back on the bus as EB_WxLoginCode and is passed to loginByWx
 * with LoginByWxAuthListener. The bus registration and the dialog are released in onDestroy.
 */
package com.music.qishui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.bean.EB_WxLoginCode;
import com.music.qishui.net.ServerApi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.listeners.EnvCheckTokenListener;
import app.ui.listeners.LoginByWxAuthListener;
import app.ui.listeners.LoginCustomViewListener;
import app.ui.listeners.LoginTokenListener;
import app.util.AppUtils;

/**
 * Login: one-key login through Umeng's verify SDK (the carrier's token is exchanged for a session
 * by loginByWx), or WeChat login (WeChat's answer comes back through WXEntryActivity as
 * EB_WxLoginCode). Either ends in LoginUserInfoResponseListener, which stores the user and closes.
 */
public class LoginByWxActivity extends AppCompatActivity {
    public static final String TAG = "LoginByWxActivity";
    /**
     * Starts true; oneKeyLogin only shows a toast while it is false.
     */
    public boolean oneKeyEnabled = true;
    public ProgressDialog progressDialog;
    public String authCode;
    public Context activityContext;
    public UMVerifyHelper verifyHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_wx);
        activityContext = this;
        EventBus.getDefault().register(this);
        verifyHelper = UMVerifyHelper.getInstance(this, new EnvCheckTokenListener(this));
        // The result of the check for the login service goes to the listener given to getInstance.
        verifyHelper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN);
        findViewById(R.id.bt_one_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneKeyLogin();
            }
        });
        findViewById(R.id.bt_wx_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
            }
        });
    }

    /** Opens the carrier's login page; LoginTokenListener takes its token on. */
    public void oneKeyLogin() {
        if (!oneKeyEnabled) {
            AppUtils.showToast(this, "检测到手机网络不支持一键登录");
            return;
        }
        // Registers a custom view under "switch_acc_tv" with root view id 0, whose events go to
        // LoginCustomViewListener.
        verifyHelper.addAuthRegistViewConfig("switch_acc_tv", new UMAuthRegisterViewConfig.Builder().setRootViewId(0).setCustomInterface(new LoginCustomViewListener(this)).build());
        verifyHelper.setAuthListener(new LoginTokenListener(this));
        // Waits at most 5000 ms for the token.
        verifyHelper.getLoginToken(this, 5000);
        // The dialog is created once and reused; its message and cancelability are set again on
        // each show.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在唤起授权页");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /** Asks WeChat to authorize the login; WXEntryActivity receives its answer. */
    public void wxLogin() {
        // Stops when the WeChat API was not set up or WeChat is not installed.
        if (MyApplication.wxApi == null || !MyApplication.wxApi.isWXAppInstalled()) {
            AppUtils.showToast(this, "请先安装微信");
            return;
        }
        // sendWxLoginRequest does no check of its own, and LoginActivity calls it directly.
        sendWxLoginRequest();
    }

    /** Asks WeChat for a login code; its answer comes back as EB_WxLoginCode. */
    public static void sendWxLoginRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope, with a fixed state string sent along with the request.
        req.scope = "snsapi_userinfo";
        req.state = "qishui_login";
        MyApplication.wxApi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginCode(EB_WxLoginCode event) {
        // The first argument is 1; the server's answer goes to LoginByWxAuthListener.
        ServerApi.loginByWx(1, event.code, new LoginByWxAuthListener(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Dismissed so the dialog's window does not outlive the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
