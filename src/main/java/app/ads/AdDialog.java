/*
 * Gates a resource download behind an ad and applies no ad at all in some cases. showRewardVideo
 * stores the resource and action on the instance, then downloads directly when the app config
 * value is 1 or the user's member status is "1"; otherwise it loads a reward video whose listener
 * classes later decide whether to download. showFullScreenAd loads a full-screen video ad and
 * reports only through callback. The instance is shared state for RewardAdLoadListener,
 * RewardInteractionListener and FullScreenInteractionListener, which read and write rewardAd,
 * fullScreenAd, rewarded, adClosed, toast and loadingDialog. Downloads go through DownloadDialog
 * and DownloadCallback, which pass the saved file to DownloadResultTask.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.music.qishui.MyApplication;
import com.music.qishui.R;
import com.music.qishui.bean.MyAppServerConfigInfo;
import com.music.qishui.net.ServerApi;

import app.callback.ResultListener;
import app.data.AppPrefs;
import app.data.ExpiryChecker;
import app.dialog.CountdownDialog;
import app.dialog.DownloadDialog;
import app.util.AppUtils;

import common.util.ScreenUtils;

import java.util.HashMap;

/**
 * Holds one ad-gated request at a time; context is cast to Activity by the ad and download paths,
 * so it must be an Activity there.
 */
public class AdDialog {
    /**
     * Never null after construction, because the constructor falls back to a default instance.
     */
    public MyAppServerConfigInfo configInfo;
    public Context context;
    /**
     * Optional; null means success and error go unreported. The listener classes call it as well
     * as this class.
     */
    public ResultListener callback;
    public TTFullScreenVideoAd fullScreenAd; // 插屏

    /**
     * Read by DownloadResultTask to pick what is done with the file, for example 2 for wallpaper,
     * 3 for lock screen, 5 for saving, 7, 10 and 11 for ringtones.
     */
    public int actionType; // 操作类型
    /**
     * Picks the variant inside an actionType, mostly 0 or 1, such as live video versus still image
     * wallpaper.
     */
    public int actionExtra; // 操作类型扩展

    public String resourceId; // 资源ID
    public String resourcePath; // 下载地址

    public TTRewardVideoAd rewardAd; // 激励广告

    public Toast toast;
    /**
     * Written by RewardInteractionListener.onRewardArrived and read on close to decide between
     * download and a reminder toast.
     */
    public boolean rewarded = false; // 是否完成广告
    /**
     * Set by RewardInteractionListener.onAdClose; once true, the timer stops showing the toast
     * again.
     */
    public boolean adClosed = false; // 广告是否关闭
    public CountdownDialog loadingDialog;
    /**
     * Together with showToast it forms a loop that keeps the hint toast visible while a reward ad
     * plays.
     */
    public CountDownTimer timeoutTimer;

    public AdDialog(Context context) {
        this.context = context;
        configInfo = AppPrefs.getAppConfig(context);
        if (configInfo == null)
            configInfo = new MyAppServerConfigInfo();
        // Runs once for 3.5 s, the same length as Toast.LENGTH_LONG, with 0.5 s ticks that do
        // nothing. showToast restarts it, so the toast is shown again about every 3.5 s until the
        // ad closes or the reward arrives.
        timeoutTimer = new CountDownTimer(3500, 500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Stop condition for the loop: after close or reward, no new toast and no restart.
                if (!adClosed && !rewarded)
                    showToast(AdDialog.this);
            }
        };
    }

    /**
     * Builds the hint toast from a custom layout. The width is the screen width minus 122 dp, e.g.
     * 1080 px minus 366 px gives 714 px where 122 dp is 366 px. It is 58 dp high and placed at the
     * top, 90 dp down.
     */
    public static void showToast(AdDialog adDialog) {
        View view = LayoutInflater.from(adDialog.context).inflate(R.layout.dialog_toast, null);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_layout);
        int width = ScreenUtils.getScreenWidth(adDialog.context) - ScreenUtils.dpToPx(adDialog.context, 122);
        int height = ScreenUtils.dpToPx(adDialog.context, 58);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        relativeLayout.setLayoutParams(params);
        adDialog.toast = new Toast(adDialog.context.getApplicationContext());
        adDialog.toast.setGravity(Gravity.TOP, 0, ScreenUtils.dpToPx(adDialog.context, 90));
        adDialog.toast.setView(view);
        adDialog.toast.setDuration(Toast.LENGTH_LONG);
        adDialog.toast.show();
        // Restarting here is what makes onFinish and showToast repeat each other.
        adDialog.timeoutTimer.start();
    }

    /**
     * An empty path returns before anything is reported. The report uses the stored resourceId
     * field, while type and extra travel in DownloadCallback to DownloadResultTask.
     */
    public final void download(String resourcePath, int actionType, int actionExtra) {
        if (TextUtils.isEmpty(resourcePath))
            return;
        // Reported before the download starts, so it is sent whatever the download result.
        ServerApi.postOperation(resourceId, actionType, actionExtra);
        new DownloadDialog(context, resourcePath, new DownloadCallback(this, actionType, actionExtra));
    }

    /**
     * Entry point for ad-gated downloads: resId is reported with the operation, path is the
     * download address, and type and extra choose what DownloadResultTask does.
     */
    public void showRewardVideo(String resId, String path, int type, int extra) {
        // Returns before the fields are set, so a rejected call leaves the previous request's
        // state in place.
        if (TextUtils.isEmpty(path)) {
            AppUtils.showToast(context, "资源有误");
            return;
        }
        // Stored on the instance because the listener classes download later, after the ad, from
        // these fields.
        resourceId = resId;
        resourcePath = path;
        actionType = type;
        actionExtra = extra;
        // 激励广告开关
        if (1 == AppPrefs.getAppConfig(context).getValue() ||
                (MyApplication.getUserInfo() != null && "1".equals(MyApplication.getUserInfo().getMemberStatus()))) { // 开通会员
            // Member or switched-off path: downloads without an ad and without calling callback.
            download(path, type, extra);
        } else { // 按原逻辑走广告
            // 初始化完成
            if (TTAdSdk.isInitSuccess() && configInfo.canShowVideoAD() && (MyApplication.getUserInfo() == null || !"1".equals(MyApplication.getUserInfo().getMemberStatus()))) {
                // Reset so that a reward from an earlier ad on this instance cannot unlock this
                // download.
                rewarded = false;
                // An earlier loading dialog is dismissed before it is replaced, so only one stays
                // referenced.
                if (loadingDialog != null)
                    loadingDialog.dialog.dismiss();
                // The listeners dismiss it through loadingDialog.dialog on show, load failure or
                // playback error.
                loadingDialog = new CountdownDialog(context);
                // 头条广告
                TTAdManager adManager = TTAdSdk.getAdManager();
                TTAdNative adNative = adManager.createAdNative(context);
                // 请求广告
                adNative.loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(AppPrefs.getAdConfig(context).getEncourageId()) // 广告id
                        .setUserID("rewardTestId") // 用户id
                        .setOrientation(1) // 设置期望视频播放的方向
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setRewardAmount(2000)  //奖励的数量
                                .setRewardName("rewardname") //奖励的名称
                                .build())
                        .build(), new RewardAdLoadListener(this));
            } else { // 广告不应该走，直接下载
                // Without an ad, success is reported first and the download follows.
                if (callback != null)
                    callback.success();
                if (!TextUtils.isEmpty(resourcePath))
                    download(resourcePath, actionType, actionExtra);
            }
        }
    }

    /**
     * Reports error and returns when the SDK isn't initialized, the config rejects inner ads, or
     * the user's member status is "1".
     */
    public void showFullScreenAd() {
        // 初始化完成
        if (!TTAdSdk.isInitSuccess() || !configInfo.canShowInnerAD()
                || (MyApplication.getUserInfo() != null && "1".equals(MyApplication.getUserInfo().getMemberStatus()))) {
            if (callback != null)
                callback.error();
            return;
        }
        // The activity's local class name is the key; it is set true before loading, and
        // ExpiryChecker.removeFlag is called with the same key on load error and on ad close.
        String key = ((Activity) this.context).getLocalClassName();
        // The shared map is created on first use.
        if (MyApplication.flags == null)
            MyApplication.flags = new HashMap<>();
        MyApplication.flags.put(key, true);
        System.out.println("加载插屏广告=========");
        // 头条广告
        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative adNative = adManager.createAdNative(context);
        // 请求广告
        adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(AppPrefs.getAdConfig(context).getInsertId()) // 广告id
                .setOrientation(1) // 设置期望视频播放的方向
                .setUserID("user123") // 用户id
                .build(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("Wallpaper", "load inner error:" + message);
                // The key is cleared on failure as well, so the flag doesn't stay set after an ad
                // that never showed.
                ExpiryChecker.removeFlag(((Activity) context).getLocalClassName());
                if (callback != null)
                    callback.error();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenAd = ad;
                // Only a ready ad is shown, and the listener is attached before showing so that
                // show and close events reach it.
                if (fullScreenAd.getMediationManager().isReady()) {
                    fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(AdDialog.this));
                    // 显示插屏广告
                    fullScreenAd.showFullScreenVideoAd((Activity) context);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

        });
    }

}
