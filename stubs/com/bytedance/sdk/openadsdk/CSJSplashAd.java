// Stand-in for the Pangle ad SDK class CSJSplashAd, written for this project's callers.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A splash ad whose view is a plain placeholder. It shows and closes as soon as a listener is
 * set, with both callbacks posted on the main looper. It offers no click-eye window, no splash
 * card and no download, so those listeners are kept but never called.
 */
public final class CSJSplashAd {
    private final View splashView;
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private boolean played;

    CSJSplashAd(View splashView) {
        this.splashView = splashView;
    }

    /** Puts the placeholder view into the container, filling it. */
    public void showSplashView(ViewGroup container) {
        attach(container);
    }

    /** Puts the placeholder view into the click-eye container. */
    public void showSplashClickEyeView(ViewGroup container) {
        attach(container);
    }

    private void attach(ViewGroup container) {
        if (container == null || splashView.getParent() == container) {
            return;
        }
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView);
    }

    /**
     * The first listener set gets onSplashAdShow and then onSplashAdClose, each posted on the main
     * looper, so a listener set after showSplashView still gets both.
     */
    public void setSplashAdListener(SplashAdListener listener) {
        if (listener == null || played) {
            return;
        }
        played = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onSplashAdShow(this));
        handler.post(() -> listener.onSplashAdClose(this, 0));
    }

    public View getSplashView() {
        return splashView;
    }

    /** Not a download ad. */
    public int getInteractionType() {
        return 0;
    }

    /** No click-eye window is offered, so there is no size. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public void setSplashCardListener(SplashCardListener listener) {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }
}
