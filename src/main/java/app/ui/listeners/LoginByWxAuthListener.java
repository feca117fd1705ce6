/*
 * Handles a successful login response by casting the result to WxLoginBean and calling
 * Net.get().clear(). It then saves the returned authorization as the token in AppPrefs and the
 * user ID on MyApplication. Last, it requests user info for LoginUserInfoResponseListener.
 */
package app.ui.listeners;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginByWxActivity;
import com.calsalix.lib_trackz.bean.WxLoginBean;
import com.music.qishui.net.Net;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.data.AppPrefs;

public class LoginByWxAuthListener implements OnResponseListener {
    public final LoginByWxActivity activity;
    public LoginByWxAuthListener(LoginByWxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object t) {
        WxLoginBean loginBean = (WxLoginBean) t;
        Net.get().clear();
        AppPrefs.setToken(activity, loginBean.getAuthorization());
        MyApplication.setUserId(loginBean.getUserId());
        // The user ID for this request is read back from AppPrefs, not taken from loginBean.
        ServerApi.getUserInfo(AppPrefs.getUserId(activity), new LoginUserInfoResponseListener(activity));
    }

    @Override
    public void onError(String type, String code, String msg) {

    }
}
