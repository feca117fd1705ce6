/*
 * Receives the one-key login token result for LoginByWxActivity. Both callbacks first dismiss the
 * activity's progress dialog if one exists. On success, code 600000 stores the token as the
 * activity's authCode and runs a LoginByWxRunnable on AppExecutors.executor, so the login request
 * happens away from this callback; code 600001 is only logged. On failure the login page is
 * closed, and when the app config's province status is 1 the activity's back action also runs.
 */
package app.ui.listeners;

import android.util.Log;

import com.music.qishui.activity.LoginByWxActivity;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import app.data.AppExecutors;
import app.data.AppPrefs;

/**
 * Token result listener for one-key login.
 * Handles token retrieval success/failure and processes the login flow.
 */
public class LoginTokenListener implements UMTokenResultListener {

    private final LoginByWxActivity activity;

    public LoginTokenListener(LoginByWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String ret) {
        Log.e(LoginByWxActivity.TAG, "一键登录获取token失败：" + ret);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
            System.out.println("phoneTokenCode==================" + tokenRet.getCode());
            // For any code other than 700000 with province status 1, the early return skips the
            // quitLoginPage call after the try. Otherwise, with a non-700000 code, quitLoginPage
            // runs twice: once here and once below.
            if (!"700000".equals(tokenRet.getCode())) {
                if (AppPrefs.getAppConfig(activity).getProvinceStatus() == 1) {
                    activity.onBackPressed();
                    return;
                }
                activity.verifyHelper.quitLoginPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.verifyHelper.quitLoginPage();
        if (AppPrefs.getAppConfig(activity).getProvinceStatus() == 1) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onTokenSuccess(String ret) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
            if ("600001".equals(tokenRet.getCode())) {
                Log.i(LoginByWxActivity.TAG, "唤起授权页成功：" + ret);
            }
            if ("600000".equals(tokenRet.getCode())) {
                Log.i(LoginByWxActivity.TAG, "获取token成功：" + ret);
                activity.authCode = tokenRet.getToken();
                LoginByWxRunnable loginByWxRunnable = new LoginByWxRunnable(activity, activity.authCode);
                AppExecutors.executor.execute(loginByWxRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
