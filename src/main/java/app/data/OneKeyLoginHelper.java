/*
 * Configures and opens the Umeng one-tap phone-number login page, showing a spinner dialog while
 * the page is being raised. startLogin registers a custom view for the account-switch entry and
 * applies the UI config, whose agreement and privacy links are built from the package name. It
 * then installs OneKeyLoginListener as the auth listener and requests a login token. verifyHelper
 * must be set before startLogin, since it is dereferenced without a check. When oneKeySupported is
 * false, only a toast is shown.
 */
package app.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import app.util.AppUtils;
import common.text.TextBuilders;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class OneKeyLoginHelper {
    public LoginCallback callback;
    public Context context;
    public boolean oneKeySupported = true;
    public boolean autoLogin = false;
    /**
     * Created on the first startLogin and reused on later calls.
     */
    public ProgressDialog progressDialog;
    public String token;

    public UMTokenResultListener loginListener;
    public UMTokenResultListener tokenListener;
    public UMVerifyHelper verifyHelper;

    public OneKeyLoginHelper(Context context, boolean autoLogin, LoginCallback callback) {
        this.context = context;
        this.callback = callback;
        this.autoLogin = autoLogin;
    }

    public void startLogin() {
        if (oneKeySupported) {
            // The custom view listener receives this helper, so it can reach the same callback and
            // dialog.
            verifyHelper.addAuthRegistViewConfig("switch_acc_tv", new UMAuthRegisterViewConfig.Builder().setRootViewId(0).setCustomInterface(new CustomLoginViewListener(this)).build());
            // Android 8.0 (API 26) alone gets SCREEN_ORIENTATION_BEHIND. Every other API level gets
            // sensor portrait.
            int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                    .setAppPrivacyOne("《用户协议》", TextBuilders.newBuilder("https://agreement.example/sound/").append(AppUtils.getPackageName(context)).append("/").append("vivo").append("/").append("yhxy.html").toString())
                    .setAppPrivacyTwo("《隐私政策》", TextBuilders.newBuilder("https://agreement.example/sound/").append(AppUtils.getPackageName(context)).append("/").append("vivo").append("/").append("ysxy.html").toString())
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#6200EE"))
                    .setPrivacyState(false)
                    .setCheckboxHidden(true)
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    .setLightColor(true)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setLogoImgPath("")
                    .setLogoImgDrawable(context.getDrawable(2131623936))
                    .setScreenOrientation(orientation)
                    .create());
            loginListener = new OneKeyLoginListener(this);
            verifyHelper.setAuthListener(loginListener);
            // The token request times out after 5000 ms, and its result arrives through
            // loginListener.
            verifyHelper.getLoginToken(context, 5000);
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            progressDialog.setMessage("正在唤起授权页");
            // Cancelable, so the user can dismiss the spinner with back.
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else {
            AppUtils.showToast(context, "检测到手机网络不支持一键登录");
        }
    }


    public interface LoginCallback {}
}
