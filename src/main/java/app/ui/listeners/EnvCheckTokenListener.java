/*
 * Handles the result of the one-key login environment check for LoginByWxActivity. A failure
 * clears the activity's oneKeyEnabled flag. A success parses the reply, and only for code 600024
 * asks verifyHelper to accelerate the login page, passing 5000 and a PreLoginResultListener. Any
 * exception from parsing is logged and swallowed.
 */
package app.ui.listeners;

import android.util.Log;

import com.music.qishui.activity.LoginByWxActivity;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * Token result listener for environment check.
 * Handles pre-fetching token for one-key login acceleration.
 */
public class EnvCheckTokenListener implements UMTokenResultListener {

    private final LoginByWxActivity activity;

    public EnvCheckTokenListener(LoginByWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String ret) {
        activity.oneKeyEnabled = false;
        Log.e(LoginByWxActivity.TAG, "checkEnvAvailable：" + ret);
    }

    @Override
    public void onTokenSuccess(String ret) {
        try {
            Log.i(LoginByWxActivity.TAG, "checkEnvAvailable：" + ret);
            UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
            if ("600024".equals(tokenRet.getCode())) {
                activity.verifyHelper.accelerateLoginPage(5000, new PreLoginResultListener(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
