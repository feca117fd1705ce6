package app.ui.listeners;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.music.qishui.activity.HomeSplashActivity;

import app.ads.SplashAdCache;

/**
 * Keeps a splash ad together with the click-eye handler that will be given it.
 */
public class SplashAdHolder implements SplashAdCache.SplashCallback {
    public final HomeSplashActivity.SplashClickEyeHandler listener;
    public final CSJSplashAd ad;

    public SplashAdHolder(HomeSplashActivity.SplashClickEyeHandler listener, CSJSplashAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    /** The splash view starts moving to its small window; the ad is shown there when it arrives. */
    @Override
    public void start(int durationMs) {
    }
}
