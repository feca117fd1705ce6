package app.ui.listeners;

import android.util.Log;

import com.music.qishui.activity.LoginByWxActivity;
import com.umeng.umverify.listener.UMPreLoginResultListener;

/**
 * Pre-login result listener for carrier detection.
 * Called when pre-fetching phone number succeeds or fails.
 */
public class PreLoginResultListener implements UMPreLoginResultListener {

    private final LoginByWxActivity activity;

    public PreLoginResultListener(LoginByWxActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs the vendor.
     */
    @Override
    public void onTokenSuccess(String vendor) {
        Log.e(LoginByWxActivity.TAG, "预取号成功: " + vendor);
    }

    /**
     * Failure is only logged. The login flow doesn't change.
     */
    @Override
    public void onTokenFailed(String vendor, String msg) {
        Log.e(LoginByWxActivity.TAG, "预取号失败：, " + msg);
    }
}
