/*
 * Runs after the server confirms account removal. It clears the network client state, the
 * application's user info and id, and the stored token, then opens LoginByWxActivity and finishes
 * the settings screen. An error does nothing, so the user stays logged in.
 */
package app.ui.listeners;

import android.content.Intent;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.SettingActivity;
import com.music.qishui.net.Net;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.data.AppPrefs;

public class SettingUnregisterResponseListener implements OnResponseListener {

    public final SettingActivity activity;

    public SettingUnregisterResponseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String result) {

    }

    @Override
    public void onSuccess(Object obj) {
        Net.get().clear();
        MyApplication.setUserInfo(null);
        MyApplication.setUserId(null);
        // All local session state is wiped before the login screen starts, so that screen opens
        // without the old session.
        AppPrefs.setToken(this.activity, null);
        this.activity.startActivity(new Intent(this.activity, LoginByWxActivity.class));
        this.activity.finish();
    }
}
