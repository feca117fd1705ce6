// Stand-in for the Pangle ad SDK class TTFeedAd, written for this project's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** A feed (native) ad whose content is a plain placeholder view. */
public final class TTFeedAd {
    private final View adView;
    private final CustomizeVideo customVideo = new CustomizeVideo();

    TTFeedAd(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }

    public CustomizeVideo getCustomVideo() {
        return customVideo;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike();
    }

    public void destroy() {
    }

    /** Where an app playing the ad's video itself reports playback; the reports go nowhere. */
    public static final class CustomizeVideo {
        private CustomizeVideo() {
        }

        public void reportVideoFinish() {
        }

        public void reportVideoError(long position, int errorCode, int extraCode) {
        }
    }
}
