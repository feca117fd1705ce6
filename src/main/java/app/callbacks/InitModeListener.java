/*
 * Handles the server's init-mode response and decides whether startup may skip the privacy dialog.
 * onSuccess reads the initMode field. When the stored pair is present, it either initializes the
 * SDKs and requests the OAID at once, or shows a privacy dialog whose PrivacyAgreementCallback
 * follows the same path after consent. onError only logs, so a failed request starts neither
 * branch.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonParser;
import com.music.qishui.MyApplication;
import com.music.qishui.activity.HomeSplashActivity;
import com.music.qishui.net.interceptors.OnResponseListener;
import com.music.qishui.R;

import app.data.ExpiryChecker;
import app.privacy.PrivacyDialog;
import app.util.AppUtils;

public class InitModeListener implements OnResponseListener {
    public final AppActivityPair holder;

    public InitModeListener(MyApplication application, AppActivityPair act){

        holder = act;
    }

    @Override
    public void onError(String status, String code, String message) {
        Log.d("MyApplication::", "onError: ");
    }
    @Override
    public void onSuccess(Object responseStr) {
        Log.d("TAG", "onSuccess: " + responseStr);
        // The response must be a JSON string with an initMode field. parseInt throws on a
        // non-numeric value such as "abc".
        String asString = new JsonParser().parse((String)responseStr).getAsJsonObject().get("initMode").getAsString();
        int initMode = Integer.parseInt(asString);
        if(holder!=null){
            onActivityCreated(holder.application, holder.activity,initMode);
        }
    }

    private void onActivityCreated(MyApplication.AppInnerHelper application, Activity activity, int mode) {
        Log.d("zyz", "onActivityCreated: "+mode);
        //如果时间没到，并且当前模式不为0，直接初始化，不弹出协议
        if(!ExpiryChecker.isExpired()&&mode!=0){
            // The activity must be a HomeSplashActivity, because both this branch and the
            // agreement callback cast it before requesting the OAID.
            application.app.initSdks();
            ((HomeSplashActivity)activity).requestOaid();
        }else {
            // Reached for mode 0 or after expiry. Nothing is initialized here until the user
            // agrees in the dialog.
            PrivacyDialog privacyDialog = new PrivacyDialog(activity);
            privacyDialog.appName = application.app.getResources().getString(R.string.app_name);
            privacyDialog.theme = PrivacyDialog.ThemeStyle.WhiteBgAndBlueBt;
            // The theme is applied before the URLs and the callback are set.
            privacyDialog.applyTheme();
            privacyDialog.privacyPolicyUrl = AppUtils.getPrivacyPolicyUrl(MyApplication.instance);
            privacyDialog.userAgreementUrl = AppUtils.getUserAgreementUrl(MyApplication.instance);
            privacyDialog.callback = new PrivacyAgreementCallback(application,activity);
            privacyDialog.show();
        }
    }
}
