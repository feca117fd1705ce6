/*
 * Receives the result of the Umeng phone-number pre-fetch and logs success or failure with the
 * operator type or fallback value.
 */
package app.data;

import android.util.Log;

import com.umeng.umverify.listener.UMPreLoginResultListener;

import java.util.Objects;

public class PreLoginListener implements UMPreLoginResultListener {
    public final OneKeyLoginHelper loginHelper;

    public PreLoginListener(OneKeyLoginHelper helper) {
        this.loginHelper = helper;
    }

    @Override
    public void onTokenSuccess(String operatorType) {
        if ("CMCC".equals(operatorType)) {
        }
        Objects.requireNonNull(this.loginHelper);
        Log.e("LoginPhoneUtils", "预取号成功: " + operatorType);
        OneKeyLoginHelper.LoginCallback callback = this.loginHelper.callback;
        if (callback != null) {
            // The cast throws ClassCastException if any LoginCallback other than LoginCallbackImpl
            // is set.
            Objects.requireNonNull((LoginCallbackImpl) callback);
            
        }
    }

    @Override
    public void onTokenFailed(String vendor, String fallbackPhone) {
        Objects.requireNonNull(loginHelper);
        Log.e("LoginPhoneUtils", "预取号失败：, " + fallbackPhone);
    }
}
