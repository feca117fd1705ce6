// Stand-in for the Pangle ad SDK class TTAdDislike, written for this project's callers.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * The "not interested" dialog of an ad. There is no dialog: showing it picks the first reason at
 * once, reported on the main looper so a callback set after showDislikeDialog still hears it.
 */
public final class TTAdDislike {
    private DislikeInteractionCallback callback;

    TTAdDislike() {
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    /** Posts onShow, then onSelected(0, "", false), to the callback set by then. */
    public void showDislikeDialog() {
        new Handler(Looper.getMainLooper()).post(() -> {
            DislikeInteractionCallback c = callback;
            if (c != null) {
                c.onShow();
                c.onSelected(0, "", false);
            }
        });
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
