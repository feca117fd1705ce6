/*
 * Runnable that switches to the UI thread whatever thread runs it. There it closes the verify
 * helper's login page and sends the token to ServerApi.loginByWx with 2, and
 * LoginByWxResponseListener handles the answer.
 */
package app.ui.listeners;

import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.net.ServerApi;

public class LoginByWxRunnable implements Runnable {
    public final LoginByWxActivity activity;
    public final String token;
    public LoginByWxRunnable(LoginByWxActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.verifyHelper.quitLoginPage();
                ServerApi.loginByWx(2, token, new LoginByWxResponseListener(activity));
            }
        });
    }
}
