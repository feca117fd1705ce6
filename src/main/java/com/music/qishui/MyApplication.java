package com.music.qishui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calsalix.lib_trackz.TrackManager;
import com.danikula.videocache.HttpProxyCacheServer;
import com.music.qishui.activity.HomeSplashActivity;
import com.music.qishui.bean.LoginBean;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.ServerApi;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import app.callbacks.AppActivityPair;
import app.callbacks.InitModeListener;
import app.data.AppPrefs;

import java.util.Map;

/**
 * The application: holds the signed-in user, asks the server's init mode when the splash screen
 * opens (InitModeListener then starts the SDKs or shows the privacy dialog first), and shows the
 * splash ad again when the app comes back from the background.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static MyApplication instance;
    public static UserInfo userInfo;
    /** The device's advertising id (OAID), sent with the device login; null when none was had. */
    public static String oaid;
    /** Interstitial ads in flight, keyed by the activity's local class name. */
    public static Map<String, Boolean> flags;
    /** WeChat's app id for login and payment (the app's own is not in the code). */
    public static final String WX_APP_ID = "wx5e3f2d1c0b9a8776";
    /** The WeChat SDK, registered once the user has agreed; null before. */
    public static IWXAPI wxApi;
    /** The /dynamicwlpr WeChat login's result (LoginActivity). */
    public static LoginBean loginBean;
    /** The resource on screen (its id) and its kind, reported with a purchase. */
    public static String token;
    public static int mode;
    /**
     * Created on first use and shared by every player afterwards.
     */
    public static HttpProxyCacheServer proxy;

    /**
     * Activities started and not yet stopped. 0 means none of the app's activities is visible.
     */
    public int startedActivities = 0;
    /**
     * Set when the count drops to 0 for a reason other than a configuration change. It is cleared
     * only when the splash is shown again.
     */
    public boolean wentToBackground = false;

    /** Hands the application to the start-up callbacks, which call initSdks on it. */
    public static class AppInnerHelper {
        public final MyApplication app;

        public AppInnerHelper(MyApplication app) {
            this.app = app;
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Works only after onCreate has set instance. Before that, this throws NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /** The video-cache proxy that players open their URLs through. */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The context argument plays no part in making the proxy.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer();
        }
        return proxy;
    }

    public static void setUserId(String userId) {
        // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the id is stored before
        // TrackManager gets it.
        instance.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit().putString("userId", userId).commit();
        TrackManager.getInstance().setUserId(userId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstance and getAppContext work from the first call
        // below onward.
        instance = this;
        MMKV.initialize(this);
        TrackManager.getInstance().setUserId(AppPrefs.getUserId(this));
        registerActivityLifecycleCallbacks(this);
        // Without stored consent the SDKs start later, from the start-up callbacks that get this
        // application through AppInnerHelper.
        if (AppPrefs.isAgreed(this)) {
            initSdks();
        }
    }

    /** Starts what waits for the user's consent. */
    public void initSdks() {
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Until the user has agreed, a cold start (launcherType 0) asks the server whether the
        // consent dialog comes first.
        if (activity instanceof HomeSplashActivity && activity.getIntent().getIntExtra("launcherType", 0) == 0
                && !AppPrefs.isAgreed(activity)) {
            // Only the cold start (launcherType 0) reaches here. The splash opened on return from
            // the background passes 1.
            ServerApi.getInitMode(new InitModeListener(this, new AppActivityPair(new AppInnerHelper(this), activity)));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counted before the check below, so the first activity to come back sees the count at 1.
        startedActivities++;
        // Back from the background: the splash screen shows an ad, then tells MainActivity. A
        // member sees none.
        boolean member = userInfo != null && "1".equals(userInfo.getMemberStatus());
        // The splash screen is excluded, so starting it cannot open another splash.
        if (startedActivities == 1 && wentToBackground && !member && !(activity instanceof HomeSplashActivity)) {
            // Cleared before the splash starts, so later starts do not open it again until the app
            // goes to the background once more.
            wentToBackground = false;
            Intent intent = new Intent(activity, HomeSplashActivity.class);
            intent.putExtra("launcherType", 1);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // A rotation stops and then restarts the activity. Without the isChangingConfigurations
        // check it would look like a trip to the background.
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
