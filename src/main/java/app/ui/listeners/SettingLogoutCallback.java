package app.ui.listeners;

import android.content.Intent;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.SettingActivity;
import com.music.qishui.net.Net;

import app.data.AppPrefs;
import app.dialog.ConfirmDialog;

/**
 * Logout callback. The logout runs from onConfirm, and it clears local state and opens WeChat login
 * without contacting the server.
 */
public class SettingLogoutCallback implements ConfirmDialog.ConfirmDialogCallback {

    public final SettingActivity activity;

    public SettingLogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        Net.get().clear();
        MyApplication.setUserInfo(null);
        MyApplication.setUserId(null);
        AppPrefs.setToken(this.activity, null);
        this.activity.startActivity(new Intent(this.activity, LoginByWxActivity.class));
        this.activity.finish();
    }
}
