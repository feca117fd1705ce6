/*
 * Receives the ad SDK's initialization result and only logs it: isInitSuccess on success, or the
 * code and message on failure.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdInitCallback implements TTAdSdk.InitCallback {
    @Override
    public void success() {
        Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
    }

    @Override
    public void fail(int code, String msg) {
        Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
    }
}
