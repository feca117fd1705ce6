/*
 * Receives the answer to the ServerApi.loginByWx call made by LoginByWxRunnable. It calls
 * Net.get().clear(), stores the authorization as the token in AppPrefs and the user ID on
 * MyApplication, then fetches user info, which LoginUserInfoResponseListener handles.
 */
package app.ui.listeners;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginByWxActivity;
import com.calsalix.lib_trackz.bean.WxLoginBean;
import com.music.qishui.net.Net;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.data.AppPrefs;

public class LoginByWxResponseListener implements OnResponseListener {
    public final LoginByWxActivity activity;
    public LoginByWxResponseListener(LoginByWxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object t) {
        // The cast throws if the result is not a WxLoginBean.
        WxLoginBean loginBean = (WxLoginBean) t;
        Net.get().clear();
        AppPrefs.setToken(activity, loginBean.getAuthorization());
        MyApplication.setUserId(loginBean.getUserId());
        ServerApi.getUserInfo(AppPrefs.getUserId(activity), new LoginUserInfoResponseListener(activity));
    }

    @Override
    public void onError(String type, String code, String msg) {

    }
}
