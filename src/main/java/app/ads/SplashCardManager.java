/*
 * A lazily created singleton whose fields CardListener writes. When the SDK reports the card
 * ready, cardShowing turns true and cardView takes whatever splashView holds at that moment. On
 * close both are cleared. Each event then goes to the listener's own CardCallback. splashView must
 * be set before the card is ready, or cardView stays null.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * Keeps the splash ad's card (the small view the ad leaves after the splash) and tells the splash
 * screen when the card starts and closes.
 */
public class SplashCardManager {
    public static SplashCardManager instance;
    public boolean cardShowing = false;
    public View cardView;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public SoftReference<CardCallback> callbackRef;
    public CardListener cardListener;

    public static SplashCardManager getInstance() {
        // Built on the first call; later calls return the same object.
        if (instance == null) {
            instance = new SplashCardManager();
        }
        return instance;
    }

    public interface CardCallback {
        void onStart();

        void onClose();
    }

    public static class CardListener implements CSJSplashAd.SplashCardListener {
        public final SoftReference<Activity> activityRef;
        public final CSJSplashAd ad;
        /**
         * The callback given to this constructor is the one told; the manager's callbackRef is not
         * read here.
         */
        public final CardCallback callback;

        public CardListener(Activity activity, CSJSplashAd ad, CardCallback callback) {
            this.activityRef = new SoftReference<>(activity);
            this.ad = ad;
            this.callback = callback;
        }

        @Override
        public void onSplashCardReadyToShow(CSJSplashAd ad) {
            // Always writes to the shared instance, whichever listener gets the event.
            SplashCardManager manager = getInstance();
            manager.cardShowing = true;
            manager.cardView = manager.splashView;
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onSplashCardClick() {
        }

        @Override
        public void onSplashCardClose() {
            SplashCardManager manager = getInstance();
            manager.cardShowing = false;
            manager.cardView = null;
            if (callback != null) {
                callback.onClose();
            }
        }
    }
}
