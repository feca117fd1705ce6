/*
 * Runs as a foreground service that owns a set of overlay windows and creates, replaces or removes
 * them on request. onCreate posts the persistent notification and registers VideoControlReceiver
 * for transparency and volume broadcasts. onStartCommand maps each intent action to one window
 * type, dismissing any earlier instance of that type before showing a new one. The main-thread
 * handler polls overlay permission every 500 ms and shows the OverlayWindow once the permission is
 * granted. The receiver acts only on videoFloatWindow, and onDestroy removes the receiver, any
 * queued poll and every window the service holds.
 */
package com.music.qishui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.common.base.Strings;
import com.music.qishui.R;

import app.common.util.device.AppForegroundUtil;
import app.util.AnimationWindow;
import app.util.AppUtils;
import app.util.FollowTouchWindow;
import app.util.InputWindow;
import app.util.NotFullScreenWindow;
import app.util.OverlayWindow;
import app.util.VideoFloatWindow;
import app.util.VideoWallpaperWindow;

/**
 * @Description 前台Service，用于运行悬浮窗
 */
public class FloatWindowService extends Service {
    /**
     * Each window field holds at most one live instance, and null means none of that type is
     * shown. onStartCommand and onDestroy dismiss a window before dropping its reference, so an
     * old window is not left on screen.
     */
    public OverlayWindow overlayWindow;
    public VideoWallpaperWindow videoWallpaperWindow;
    public VideoFloatWindow videoFloatWindow;
    public NotFullScreenWindow notFullScreenWindow;
    public InputWindow inputWindow;
    public AnimationWindow animationWindow;
    public FollowTouchWindow followTouchWindow;

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public VideoControlReceiver controlReceiver;

    /**
     * Bound to the main looper, so the permission check and window creation in handleMessage run
     * on the UI thread whichever thread posts the message. Only message code 8193 is handled; any
     * other code is ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 8193) {
                if (Settings.canDrawOverlays(getApplicationContext())) {
                    // When AppUtils.isVivo() is true and the app is in the foreground, a passed
                    // check is not acted on and the poll repeats 500 ms later, so the overlay is
                    // added only after the app leaves the foreground.
                    if (AppUtils.isVivo() && AppForegroundUtil.isAppForeground()) {
                        //悬浮窗权限检查成功，但App处于前台状态，特殊机型会允许App获取权限，特殊机型就是指Vivo这个沙雕
                        Log.e("FloatWindowService", "悬浮窗权限检查成功，但App处于前台状态，特殊机型会允许App获取权限，特殊机型就是指Vivo这个沙雕");
                        handler.sendEmptyMessageDelayed(8193, 500);
                    } else {
                        // Drops any duplicate poll still queued, for example one posted by a
                        // second action_check_permission_and_try_add, so the overlay is not
                        // recreated again right after.
                        handler.removeMessages(8193);
                        Log.e("FloatWindowService", "悬浮窗权限检查成功");
                        resetOverlayWindow();
                    }
                } else {
                    Log.e("FloatWindowService", "悬浮窗权限检查失败");
                    // Retries have no limit: polling repeats every 500 ms until the permission is
                    // granted or onDestroy removes the message.
                    handler.sendEmptyMessageDelayed(8193, 500);
                }
            }
        }
    };

    /**
     * 重新创建并显示{@link OverlayWindow}悬浮窗
     */
    public final synchronized void resetOverlayWindow() {
        // Dismissing the old window first means repeated calls leave a single overlay. The method
        // is reached both from the permission poll and from the action_not_full_screen_touch_able
        // action.
        if (overlayWindow != null) {
            overlayWindow.dismiss();
            overlayWindow = null;
        }
        overlayWindow = new OverlayWindow(getApplicationContext());
        overlayWindow.show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers reach this service only through start intents and
        // broadcasts.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //开启前台服务的最简模板
        {
            // Creating a channel whose id already exists leaves the existing channel in place, so
            // running this on every onCreate keeps any settings the user changed on it.
            String channelId = "FloatWindowService";
            String channelName = "Name";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            String description = "Description";
            channel.setDescription(description);
            channel.setShowBadge(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            String contentTitle = "欢迎使用" + getString(R.string.app_name);
            Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(
                    AppForegroundUtil.getAppPackageName()
            );
            if (launchIntent != null) {
                // NEW_TASK is needed to start an activity from outside an activity context, and
                // RESET_TASK_IF_NEEDED returns an existing task to its launch state when the
                // notification is tapped.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
            // FLAG_UPDATE_CURRENT refreshes a matching existing PendingIntent, and
            // setAutoCancel(false) keeps the notification after it is tapped.
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                    .setSmallIcon(2131623936)
                    .setLargeIcon(((BitmapDrawable) getResources().getDrawable(2131623936)).getBitmap())
                    .setContentTitle(contentTitle)
                    .setContentText("建议保留该通知，以便壁纸正常使用")
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(
                            PendingIntent.getActivity(
                                    getApplicationContext(),
                                    0,
                                    launchIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                            )
                    )
                    .setAutoCancel(false)
                    .build();
            // 开启前台服务
            startForeground(4097, notification);
        }

        //注册广播接收器以用来监听操作
        {
            // Registered once per service instance so it lives exactly as long as the service.
            // onDestroy must unregister this same object.
            controlReceiver = new VideoControlReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction("VIDEO_CONTROL_TRANSPARENT");
            filter.addAction("VIDEO_CONTROL_VOLUME");
            // From Android 13, RECEIVER_NOT_EXPORTED means only broadcasts sent from inside this
            // app reach the receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(controlReceiver, filter);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 服务被系统重启时intent为null
        if (intent == null) {
            return START_STICKY;
        }
        //根据传入的Action执行相应的动作
        String action = Strings.nullToEmpty(intent.getAction());
        // Defaults used when the intent carries no extras: an empty path and mediaType 0.
        String path = "";
        int mediaType = 0;
        if (intent.getExtras() != null) {
            path = intent.getExtras().getString("path");
            mediaType = intent.getExtras().getInt("mediaType", 0);
        }
        // A switch on a null String throws, which is why the action was normalized with
        // nullToEmpty. Empty or unknown actions reach default and change nothing.
        switch (action) {
            //执行视频壁纸
            case "action_full_screen_touch_disable":
                // Every window case follows the same pattern: dismiss and clear the previous
                // instance of that type, then build and show a new one. Repeated starts therefore
                // replace windows instead of stacking them, while windows of different types can
                // be shown together.
                if (videoFloatWindow != null) {
                    videoFloatWindow.dismiss();
                    videoFloatWindow = null;
                }
                videoFloatWindow = new VideoFloatWindow(getApplicationContext(), path, mediaType);
                videoFloatWindow.show();
                break;
            /**视频壁纸相关操作*/
            case "action_check_permission_and_try_add":
                // When AppUtils.isVivo() is true, the first check waits 1000 ms instead of running
                // at once. Both branches then enter the same polling loop in the handler.
                if (AppUtils.isVivo()) {
                    handler.sendEmptyMessageDelayed(8193, 1000);
                } else {
                    handler.sendEmptyMessage(8193);
                }
                break;
            case "action_follow_touch":
                if (followTouchWindow != null) {
                    followTouchWindow.dismiss();
                    followTouchWindow = null;
                }
                // FollowTouchWindow and AnimationWindow receive the service itself as context,
                // while the other windows receive the application context.
                followTouchWindow = new FollowTouchWindow(this);
                followTouchWindow.show();
                break;
            case "action_not_full_screen_touch_able":
                // Uses the same replacement routine as the permission poll but does not check the
                // permission first.
                resetOverlayWindow();
                break;
            case "action_not_full_screen_touch_disable":
                if (notFullScreenWindow != null) {
                    notFullScreenWindow.dismiss();
                    notFullScreenWindow = null;
                }
                notFullScreenWindow = new NotFullScreenWindow(getApplicationContext());
                notFullScreenWindow.show();
                break;

            case "action_full_screen_touch_able":
                if (videoWallpaperWindow != null) {
                    videoWallpaperWindow.dismiss();
                    videoWallpaperWindow = null;
                }
                videoWallpaperWindow = new VideoWallpaperWindow(getApplicationContext());
                // The path is set and playback started before show(), so the window appears with
                // the video already loading.
                videoWallpaperWindow.videoView.setVideoPath(path);
                videoWallpaperWindow.videoView.start();
                videoWallpaperWindow.show();
                break;
            case "action_anim":

                if (animationWindow != null) {
                    animationWindow.dismiss();
                    animationWindow = null;
                }
                animationWindow = new AnimationWindow(this);
                animationWindow.show();
                break;
            case "action_kill":
                // Stopping the service runs onDestroy, where every window, the receiver and any
                // pending permission poll are removed.
                stopSelf();
                break;
            /**输入框相关操作*/
            case "action_input":
                if (inputWindow != null) {
                    inputWindow.dismiss();
                    inputWindow = null;
                }
                inputWindow = new InputWindow(getApplicationContext());
                inputWindow.show();
                break;
            default:
                break;
        }
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // service then gets the null intent handled at the top of this method.
        return START_STICKY;
    }

    /**
     * @className VideoControlReceiver
     * @description 动态广播接收器，用于监听广播处理相关操作
     */
    public class VideoControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("VIDEO_CONTROL_TRANSPARENT".equals(action)) {
                // 处理调整透明度的Action
                int transparency = (int) intent.getExtras().get("transparent");
                // The extra is a percentage: 50 gives alpha 0.5, while 10 or below, including 0
                // and negative values, is clamped to 0.1, so the mask keeps at least that alpha.
                float alpha = (float) (transparency / 100.0);
                if (alpha <= 0.1) {
                    alpha = (float) 0.1;
                }
                // Only the video window is adjusted; without one the broadcast is ignored.
                if (videoFloatWindow != null) {
                    videoFloatWindow.maskView.setAlpha(alpha);
                }
            } else if ("VIDEO_CONTROL_VOLUME".equals(action)) {
                // 处理调整音量的Action
                int volume = (int) intent.getExtras().get("volume");
                // The extra is a percentage: 30 gives 0.3, which is applied equally to the left
                // and right channels.
                float realVolume = volume / 100.0F;
                // The player exists only once the video surface is ready.
                if (videoFloatWindow != null && videoFloatWindow.mediaPlayer != null) {
                    videoFloatWindow.mediaPlayer.setVolume(realVolume, realVolume);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        //注销广播接收器
        unregisterReceiver(controlReceiver);
        // Ends the overlay permission polling, so no overlay is added after the service is gone.
        handler.removeMessages(8193);
        //销毁悬浮窗
        if (overlayWindow != null) {
            // Each null check skips a window type that was never created, or was already cleared,
            // in this service instance.
            overlayWindow.dismiss();
            overlayWindow = null;
        }
        if (videoWallpaperWindow != null) {
            videoWallpaperWindow.dismiss();
            videoWallpaperWindow = null;
        }
        if (videoFloatWindow != null) {
            videoFloatWindow.dismiss();
            videoFloatWindow = null;
        }
        if (notFullScreenWindow != null) {
            notFullScreenWindow.dismiss();
            notFullScreenWindow = null;
        }
        if (inputWindow != null) {
            inputWindow.dismiss();
            inputWindow = null;
        }
        if (animationWindow != null) {
            animationWindow.dismiss();
            animationWindow = null;
        }
        if (followTouchWindow != null) {
            followTouchWindow.dismiss();
            followTouchWindow = null;
        }
        // super.onDestroy runs last, after the receiver and the polling are removed and all windows
        // are dismissed.
        super.onDestroy();
    }
}
