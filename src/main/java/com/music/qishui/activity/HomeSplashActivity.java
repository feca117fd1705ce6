/*
 * Runs a launch screen that shows up to two full-screen splash ads from the ad SDK and then opens
 * the main screen or hands back to an existing one. A progress bar advanced by progressRunnable
 * every 30 ms drives ad loading: a tick finding the config allowing screen ads, the SDK
 * initialised and no load pending calls loadSplashAd. Ad close, render failure, exhausted load
 * retries and the bar reaching 100 all funnel into retryOrGoMain, which spends one attempt and
 * either loads another ad, restarts the bar or navigates exactly once. The flags hasLoaded,
 * adShowing, maxCount and mainStarted are the shared state that keeps these paths from
 * overlapping.
 */
package com.music.qishui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.music.qishui.MainActivity;
import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.bean.EB_BackToFront;
import com.music.qishui.bean.LoginNewBean;
import com.music.qishui.bean.MyAppServerConfigInfo;
import com.music.qishui.net.LoginNet;
import com.music.qishui.net.Net;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;
import com.calsalix.lib_trackz.AdChannel;
import com.calsalix.lib_trackz.TrackManager;

import support.device.core.util.OaidCallback;
import support.device.core.util.OaidHelper;
import common.util.ScreenUtils;
import app.ui.listeners.AdConfigCallback;
import app.ui.listeners.HomeSplashUserListener;
import app.ui.listeners.SplashAdHolder;
import app.ads.SplashCardManager;
import app.ads.SplashEyeAnimListener;
import app.ads.SplashAdCache;
import app.util.AppUtils;
import app.data.AppPrefs;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class HomeSplashActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static final String logTag = "Keyboard_" + HomeSplashActivity.class.getSimpleName();
    public FrameLayout splashContainer;
    public ProgressBar progressBar;
    public MyAppServerConfigInfo serverConfig;
    public TTAdNative adNative;
    public CSJSplashAd splashAd;
    public CSJSplashAd.SplashClickEyeListener clickEyeListener;
    public SplashAdCache splashAdCache;
    /**
     * True from the moment a load request starts until retryOrGoMain clears it, so the 30 ms ticks
     * never fire a second request while one is pending or on screen.
     */
    public boolean hasLoaded = false;
    /**
     * Set when an ad is displayed; while true the progress loop stops rescheduling itself and does
     * not finish at 100, so only the ad's close callback moves on.
     */
    public boolean adShowing = false;
    /**
     * Number of ads that may still be shown; 2 on a cold start, lowered to 1 in onCreate when the
     * screen is reopened or launched with a launcherType.
     */
    public int maxCount = 2;
    /**
     * Read from the launching intent; any non-zero value makes navigation post an event and finish
     * instead of opening MainActivity.
     */
    public int launcherType = 0;
    public int splashAdState = 0;
    /** Runs the progress loop and the load retries; what it still holds is dropped in onDestroy. */
    public Handler handler = new Handler();
    /**
     * Called after each ad closes or fails to render, after load retries run out, and when the bar
     * reaches 100. Every call spends one attempt, so with maxCount 2 a second ad can follow the
     * first, while with maxCount 1 the next call goes straight on.
     */
    public static void retryOrGoMain(HomeSplashActivity activity) {
        activity.maxCount -= 1;
        activity.splashContainer.removeAllViews();
        activity.hasLoaded = false;
        Log.d("CSJSplashActivity", "maxCount " + activity.maxCount);
        Log.d("CSJSplashActivity", "canShowInnerAD " + AppPrefs.getAppConfig(activity).canShowInnerAD());
        Log.d("CSJSplashActivity", "获取值: " + AppUtils.toJson(AppPrefs.getAppConfig(activity)));
        // The first check reads the app config again from prefs, while the inner check uses the
        // copy cached in serverConfig during onCreate.
        if (activity.maxCount >= 1 && AppPrefs.getAppConfig(activity).canShowScreenAD()) {
            if (activity.serverConfig != null && activity.serverConfig.canShowScreenAD() && TTAdSdk.isInitSuccess() && !activity.hasLoaded && activity.maxCount > 0) {
                activity.loadSplashAd();
                return;
            }
            // Reached when no new load can start but an ad was on screen: the loop, stopped while
            // the ad showed, is restarted so the bar can finish and call back here.
            if (activity.adShowing) {
                activity.adShowing = false;
                activity.handler.postDelayed(activity.progressRunnable, 30L);
                return;
            }
        }
        Log.d("CSJSplashActivity", "goMain " + activity.mainStarted);
        // mainStarted makes navigation happen once even if several close or failure callbacks end
        // up here.
        if (!activity.mainStarted) {
            activity.mainStarted = true;
            System.out.println("launcherType" + activity.launcherType);
            if (activity.launcherType != 0) {
                EventBus.getDefault().post(new EB_BackToFront(activity.launcherType));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }
    /**
     * Each tick adds 1 to the bar; once a load has begun the bar holds at 30 with two attempts
     * left or at 90 with one, so it waits for the ad instead of reaching 100. With no ad allowed
     * it climbs from 0 to 100 in 100 ticks, about 3 seconds, then navigates.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressBar.getProgress() != 100) {
                if (!hasLoaded) {
                    progressBar.setProgress(progressBar.getProgress() + 1);
                } else if (progressBar.getProgress() < 30 && maxCount == 2) {
                    progressBar.setProgress(progressBar.getProgress() + 1);
                } else if (progressBar.getProgress() < 90 && maxCount == 1) {
                    progressBar.setProgress(progressBar.getProgress() + 1);
                }
                if (serverConfig != null && serverConfig.canShowScreenAD() && TTAdSdk.isInitSuccess() && !hasLoaded && maxCount > 0) {
                    loadSplashAd();
                }
                Log.d("tracelog", "mHasLoaded " + hasLoaded);
                Log.d("tracelog", "progress: " + progressBar.getProgress());
                // Stopping the reschedule while an ad shows is what makes retryOrGoMain restart
                // the loop later.
                if (!adShowing) {
                    handler.postDelayed(progressRunnable, 30L);
                }
            } else {
                Log.d("tracelog", "isShowAd " + adShowing);
                Log.d("tracelog", "progress: " + progressBar.getProgress());
                // At 100 with an ad on screen nothing happens; the ad's close callback calls
                // retryOrGoMain instead.
                if (!adShowing) {
                    retryOrGoMain(HomeSplashActivity.this);
                }
            }
        }
    };
    public boolean oaidRequested = false;
    public int retryCount = 3;
    public boolean mainStarted = false;
    /**
     * Guarded by oaidRequested so the device id lookup runs once per activity. Success and error
     * both initialise the tracker, so tracking starts even without an id; on success the id is
     * stored first so it is already set when init runs.
     */
    public void requestOaid() {
        if (oaidRequested) {
            return;
        }
        oaidRequested = true;
        OaidHelper.getOaid(this, new OaidCallback() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                MyApplication.oaid = oaid;
                initTrackManager(HomeSplashActivity.this);
            }
            @Override
            public void onOAIDGetError(Exception error) {
                initTrackManager(HomeSplashActivity.this);
            }
        });
    }
    public static void initTrackManager(HomeSplashActivity activity) {
        TrackManager.getInstance().setDebugMode(false);
        TrackManager.getInstance().init(MyApplication.getInstance(), AdChannel.VIVO, new AdConfigCallback(activity));
    }
    /**
     * Marks a load as in progress, builds a slot sized to the full screen width and height with
     * the configured screen ad id, and requests a splash ad. A new ad native instance is created
     * on every call, including retries.
     */
    public final void loadSplashAd() {
        hasLoaded = true;
        System.out.println("load splash start========= maxCount:" + maxCount);
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppPrefs.getAdConfig(this).getScreenId())
                .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels, ScreenUtils.getScreenHeight(this))
                .setExpressViewAcceptedSize(getResources().getDisplayMetrics().widthPixels, ScreenUtils.getScreenHeight(this))
                .build();
        // Passed to the SDK as the load timeout in milliseconds.
        int tolerated = 3000;
        CSJSplashAd.SplashAdListener adListener = new SplashAdEventListener(this, false);
        adNative.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d(logTag, "load splash ad error" + error.getCode() + "," + error.getMsg());
                // retryCount starts at 3 and is pre-decremented: 3 to 2 retries, 2 to 1 retries, 1
                // to 0 gives up, so a first failure allows two more attempts 500 ms apart before
                // falling through to retryOrGoMain.
                if (--retryCount > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadSplashAd();
                        }
                    }, 500L);
                } else {
                    retryOrGoMain(HomeSplashActivity.this);
                }
            }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Resetting here gives a second ad its own full set of load retries.
                retryCount = 3;
                splashAd = ad;
                ad.showSplashView(splashContainer);
                splashAd.setSplashAdListener(adListener);
                // The download listener is attached only for ads whose interaction is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    splashAd.setDownloadListener(new AppDownloadStatusListener());
                }
                // Register the splash card so closing the card continues to the next step
                SplashCardManager cardManager = SplashCardManager.getInstance();
                CSJSplashAd cardAd = splashAd;
                View cardSplashView = cardAd.getSplashView();
                SplashCardManager.CardCallback cardCallback = new SplashCardManager.CardCallback() {
                    @Override
                    public void onClose() {
                        retryOrGoMain(HomeSplashActivity.this);
                    }
                    @Override
                    public void onStart() {
                    }
                };
                // Clearing the card state first stops a view or showing flag left over from an
                // earlier ad being reused.
                cardManager.cardShowing = false;
                cardManager.cardView = null;
                if (cardSplashView != null) {
                    cardManager.splashAdRef = new SoftReference<>(cardAd);
                    cardManager.splashView = cardSplashView;
                    cardManager.callbackRef = new SoftReference<>(cardCallback);
                    cardManager.cardListener = new SplashCardManager.CardListener(HomeSplashActivity.this, cardAd,
                            cardManager.callbackRef.get());
                    cardAd.setSplashCardListener(cardManager.cardListener);
                }
                CSJSplashAd eyeAd = splashAd;
                View eyeView = ad.getSplashView();
                if (eyeAd != null && eyeView != null) {
                    // Created with finishOnClose false, so in this screen the handler marks the
                    // eye ad as ready but runs no shrink animation.
                    clickEyeListener = new SplashClickEyeHandler(HomeSplashActivity.this,
                            eyeAd, splashContainer, eyeView, false);
                    eyeAd.setSplashClickEyeListener(clickEyeListener);
                    SplashAdCache adCache = SplashAdCache.getInstance();
                    splashAdCache = adCache;
                    View decorView = getWindow().getDecorView();
                    adCache.splashAd = new SoftReference<>(eyeAd);
                    // Screen position, window size and eye size are cached in the shared
                    // SplashAdCache; the eye animation reads them later, falling back to this
                    // window size when its container reports zero width or height.
                    eyeView.getLocationOnScreen(adCache.location);
                    adCache.windowWidth = decorView.getWidth();
                    adCache.windowHeight = decorView.getHeight();
                    Context context = MyApplication.getInstance();
                    int min = Math.min(context.getResources().getDisplayMetrics().heightPixels,
                            context.getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> adRef = adCache.splashAd;
                    if (adRef != null && adRef.get() != null && adCache.splashAd.get().getSplashClickEyeSizeToDp() != null) {
                        adCache.eyeWidth = ScreenUtils.dpToPx(context, adCache.splashAd.get().getSplashClickEyeSizeToDp()[0]);
                        adCache.eyeHeight = ScreenUtils.dpToPx(context, adCache.splashAd.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // Fall back to 30% of the shorter screen side with a 9:16 ratio
                        adCache.eyeWidth = Math.round(min * 0.3F);
                        // Example: a 1080 px shorter side gives width round(324.0) = 324 and
                        // height round(324 * 16 / 9.0) = 576.
                        adCache.eyeHeight = Math.round(adCache.eyeWidth * 16 / 9.0F);
                    }
                }
            }
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure gets no retry here; it spends one attempt straight away.
                retryOrGoMain(HomeSplashActivity.this);
            }
            @Override
            public void onSplashLoadSuccess() {
            }
        }, tolerated);
    }
    /**
     * Logs the download progress of a download-type ad; the flag makes the in-progress message
     * appear once instead of on every progress callback.
     */
    public static class AppDownloadStatusListener implements TTAppDownloadListener {
        public boolean downloadStarted = false;
        @Override
        public void onIdle() {
        }
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!downloadStarted) {
                Log.d(logTag, "下载中...");
                downloadStarted = true;
            }
        }
        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(logTag, "下载暂停...");
        }
        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(logTag, "下载失败...");
        }
        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(logTag, "下载完成...");
        }
        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(logTag, "安装完成...");
        }
    }
    /**
     * With no saved token it logs in first, then on the UI thread clears both network singletons,
     * stores the new token and user id, and fetches user info; with a token it fetches user info
     * at once. A failed login only shows a toast and is not retried.
     */
    public final void loadUserInfo() {
        if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
            ServerApi.login(new OnResponseListener() {
                @Override
                public void onError(String method, String errorCode, String errorMsg) {
                    AppUtils.showToast(HomeSplashActivity.this, "请先检查网络");
                }
                @Override
                public void onSuccess(Object data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginNewBean bean = (LoginNewBean) data;
                            Net.get().clear();
                            LoginNet.get().clear();
                            // A null login result saves nothing and fetches no user info.
                            if (bean != null) {
                                AppPrefs.setToken(MyApplication.getInstance(), bean.getAuthorization());
                                MyApplication.setUserId(bean.getUserId());
                                System.out.println("bean:" + AppUtils.toJson(bean));
                                ServerApi.getUserInfo(AppPrefs.getUserId(HomeSplashActivity.this), new HomeSplashUserListener(HomeSplashActivity.this));
                            }
                        }
                    });
                }
            });
        } else {
            ServerApi.getUserInfo(AppPrefs.getUserId(this), new HomeSplashUserListener(this));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content under a transparent status bar so the splash ad fills the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.home_splash_layout);
        splashContainer = findViewById(R.id.splash_container);
        progressBar = findViewById(R.id.progress_bar);
        serverConfig = AppPrefs.getAppConfig(this);
        int flags = getIntent().getFlags();
        // An intent that brought an existing task to the front allows one ad only, or goes
        // straight to MainActivity when ads cannot be shown.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (TTAdSdk.isInitSuccess() && serverConfig != null && serverConfig.canShowScreenAD()) {
                System.out.println("点击APP启动图标");
                maxCount = 1;
                handler.postDelayed(progressRunnable, 30L);
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            return;
        }
        if (getIntent() == null) {
            return;
        }
        if (getIntent().getExtras() != null) {
            launcherType = getIntent().getIntExtra("launcherType", 0);
        }
        System.out.println("launcherType=========home" + launcherType);
        // A non-zero launcherType also allows one ad; if ads cannot be shown the activity just
        // finishes, since navigation for this case posts an event rather than starting
        // MainActivity.
        if (launcherType != 0) {
            serverConfig = AppPrefs.getAppConfig(this);
            if (serverConfig != null && serverConfig.canShowScreenAD() && TTAdSdk.isInitSuccess()) {
                maxCount = 1;
                handler.postDelayed(progressRunnable, 30L);
            } else {
                finish();
            }
            return;
        }
        // On a plain cold start this method does not post progressRunnable itself; it only starts
        // the device id lookup, and only after the user has agreed.
        if (AppPrefs.isAgreed(this)) {
            requestOaid();
        }
    }
    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] names, @NonNull int[] results) {
        super.onRequestPermissionsResult(code, names, results);
        // Request code 0 loads user info whether or not the first permission was granted.
        if (code == 0) {
            if (names.length != 0 && results[0] != PackageManager.PERMISSION_GRANTED) {
                loadUserInfo();
            } else {
                loadUserInfo();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending progress ticks and 500 ms load retries so none of them runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        splashContainer.removeAllViews();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onResume() {
        if (!AppPrefs.isAgreed(this)) {
            super.onResume();
            return;
        }
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Forwards display and click events for reporting and hands ad close to retryOrGoMain. The
     * constructor keeps no reference to the activity it receives; the listener reaches the
     * activity through its inner-class link.
     */
    public class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
        public SplashAdEventListener(Activity activity, boolean showToast) {
            new WeakReference<>(activity);
        }
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(logTag, "onAdShow");
            // Stops the progress loop from rescheduling, so the bar freezes while the ad is
            // visible.
            adShowing = true;
            if (ad.getMediationManager() != null) {
                // The last argument is 0 for a show and 1 for a click; the ecpm is read from the
                // activity's current splashAd.
                AppUtils.reportAdEvent(null,
                        splashAd.getMediationManager().getShowEcpm(), 0, 0);
            }
        }
        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(logTag, "onAdClicked");
            if (ad.getMediationManager() != null) {
                AppUtils.reportAdEvent(null,
                        splashAd.getMediationManager().getShowEcpm(), 0, 1);
            }
        }
        @Override
        public void onSplashAdClose(CSJSplashAd ad, int type) {
            retryOrGoMain(HomeSplashActivity.this);
        }
    }
    /**
     * Handles the small eye version of the splash ad shown after the full ad. It holds the
     * activity only through a SoftReference; finishOnClose decides both whether the shrink
     * animation runs and whether closing the eye finishes the activity.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View clickEyeView;
        public boolean finishOnClose = false;
        public SplashClickEyeHandler(Activity activity, CSJSplashAd splashAd, ViewGroup container,
                                     View clickEyeView, boolean finishOnClose) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.clickEyeView = clickEyeView;
            this.finishOnClose = finishOnClose;
        }
        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }
        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            SplashAdCache adCache = SplashAdCache.getInstance();
            // Finishing needs finishOnClose and a ready eye ad; the cached ad is dropped in every
            // case.
            if (finishOnClose && adCache.showing && activityRef.get() != null) {
                activityRef.get().finish();
            }
            adCache.splashAd = null;
        }
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            // The showing flag is set before any early return, so close handling sees the eye ad
            // as ready even when no animation runs.
            SplashAdCache.getInstance().showing = true;
            if (activityRef.get() == null || container == null) {
                return;
            }
            if (finishOnClose) {
                SplashAdCache adCache = SplashAdCache.getInstance();
                View view = clickEyeView;
                ViewGroup container = this.container;
                SplashAdHolder holder = new SplashAdHolder(this, ad);
                if (view == null || container == null) {
                    return;
                }
                int[] initialLocation = new int[2];
                view.getLocationOnScreen(initialLocation);
                Context context = container.getContext();
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                // A container not yet laid out reports zero, so the window size cached at render
                // time is used instead.
                int windowWidth = container.getWidth() == 0 ? adCache.windowWidth : container.getWidth();
                int windowHeight = container.getHeight() == 0 ? adCache.windowHeight : container.getHeight();
                int eyeWidth = adCache.eyeWidth;
                // Example: a 1080 x 2340 view shrinking to 324 x 576 gives scale 0.3 on x and
                // about 0.246 on y.
                float scaleRatioX = eyeWidth / (float) viewWidth;
                int eyeHeight = adCache.eyeHeight;
                float scaleRatioY = eyeHeight / (float) viewHeight;
                // With repeatCount 0 the eye goes to the left margin; otherwise its right edge
                // sits marginPx from the window's right side. The bottom sits heightPx above the
                // window bottom.
                float targetX = adCache.repeatCount == 0
                        ? adCache.marginPx
                        : (float) (windowWidth - adCache.marginPx - eyeWidth);
                float targetY = (float) (windowHeight - adCache.heightPx - eyeHeight);
                ScreenUtils.removeFromParent(view);
                // Re-adding at the original size puts the view in the container full-size before
                // it is scaled down.
                container.addView(view, new FrameLayout.LayoutParams(viewWidth, viewHeight));
                FrameLayout imageHolder = new FrameLayout(context);
                // A top-left pivot makes the scaled view's top-left corner land on targetX and
                // targetY.
                view.setPivotX(0.0F);
                view.setPivotY(0.0F);
                // An overshoot tension of 0 means the view stops at the target without going past
                // it.
                view.animate().scaleX(scaleRatioX).scaleY(scaleRatioY).x(targetX).y(targetY)
                        .setInterpolator(new OvershootInterpolator(0.0F))
                        .setDuration(adCache.durationMs)
                        .setListener(new SplashEyeAnimListener(adCache, holder, view, container,
                                targetX, initialLocation, targetY, imageHolder));
            }
        }
    }
}
