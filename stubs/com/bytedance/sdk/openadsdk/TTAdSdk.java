// Stand-in for the Pangle ad SDK class TTAdSdk, written for this project's callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Initialises at once, with no network, and hands out the one ad manager. */
public final class TTAdSdk {
    private static volatile boolean initSuccess;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Marks the SDK initialised, then reports success to the callback right away. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
