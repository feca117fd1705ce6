/*
 * Runs as a foreground service that shows a video window over the lock screen when the screen
 * comes back on. onStartCommand only records the "path" extra in wallpaperPath. A
 * ScreenStateMonitor listener wired in onCreate sets screenOff on screen-off; on a later screen-on
 * while the keyguard is up and a path is stored, it replaces videoFloatWindow with a new window
 * playing that path. VideoControlReceiver adjusts that window's mask alpha and player volume from
 * broadcasts. onDestroy unregisters both receivers and dismisses the windows. A handler polls
 * overlay permission and calls resetOverlayWindow once the permission is granted.
 */
package com.music.qishui.service;

import android.app.KeyguardManager;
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
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.music.qishui.R;

import app.common.util.device.AppForegroundUtil;
import app.util.AppUtils;
import app.util.OverlayWindow;
import app.util.ScreenStateMonitor;
import app.util.VideoFloatWindow;

/**
 * @Description 前台Service，用于运行悬浮窗
 */
public class LockScreenWindowService extends Service {
    /**
     * The overlay window, and the video window shown over the lock screen.
     */
    public OverlayWindow overlayWindow;
    /**
     * Replaced by a new window on each qualifying screen-on; null until the first one.
     */
    public VideoFloatWindow videoFloatWindow;
    /**
     * Set to the service in onCreate. The screen listener uses it to reach KeyguardManager.
     */
    public Context context;
    public VideoControlReceiver controlReceiver;
    /**
     * Its listener and receiver are wired up in onCreate, and the receiver is unregistered in
     * onDestroy.
     */
    public ScreenStateMonitor screenMonitor;
    /**
     * Starts false and is only ever set to true, so after the first screen-off every later
     * screen-on while locked shows the video again.
     */
    public boolean screenOff = false;
    /**
     * Empty until onStartCommand stores a path. An empty or null value stops the lock-screen
     * window from being created.
     */
    public String wallpaperPath = "";
    public static final int defaultValue = 0;

    /**
     * Same polling loop as in FloatWindowService: it retries every 500 ms until the permission is
     * granted and AppUtils.isVivo() with a foreground app no longer holds.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 8193) {
                if (Settings.canDrawOverlays(getApplicationContext())) {
                    if (AppUtils.isVivo() && AppForegroundUtil.isAppForeground()) {
                        //悬浮窗权限检查成功，但App处于前台状态，特殊机型会允许App获取权限，特殊机型就是指Vivo这个沙雕
                        Log.e("LockScreenWindowService", "悬浮窗权限检查成功，但App处于前台状态，特殊机型会允许App获取权限，特殊机型就是指Vivo这个沙雕");
                        handler.sendEmptyMessageDelayed(8193, 500);
                    } else {
                        // Clears duplicate queued polls so the overlay is built once per
                        // successful check.
                        handler.removeMessages(8193);
                        Log.e("LockScreenWindowService", "悬浮窗权限检查成功");
                        resetOverlayWindow();
                    }
                } else {
                    Log.e("LockScreenWindowService", "悬浮窗权限检查失败");
                    handler.sendEmptyMessageDelayed(8193, 500);
                }
            }
        }
    };

    /**
     * 重新创建并显示{@link OverlayWindow}悬浮窗
     */
    private synchronized void resetOverlayWindow() {
        // Dismisses the earlier overlay before creating a new one, so repeated calls leave a
        // single window.
        if (overlayWindow != null) {
            overlayWindow.dismiss();
            overlayWindow = null;
        }
        overlayWindow = new OverlayWindow(getApplicationContext());
        overlayWindow.show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored so the anonymous screen listener can call getSystemService through this service.
        context = this;

        //开启前台服务的最简模板
        {
            // This channel id differs from the one FloatWindowService uses, so each service posts
            // its notification on its own channel.
            String channelId = "LockScreenWindowService";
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
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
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
            // Kept in a field so onDestroy unregisters the same instance.
            controlReceiver = new VideoControlReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction("VIDEO_CONTROL_TRANSPARENT");
            filter.addAction("VIDEO_CONTROL_VOLUME");
            // On API 33 and above the receiver is registered as not exported, as in
            // FloatWindowService.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(controlReceiver, filter);
            }
        }

        //注册锁屏监听
        {
            // The listener field is assigned directly, and the monitor's receiver is registered
            // further below through the monitor's context.
            screenMonitor = new ScreenStateMonitor(this);
            screenMonitor.listener = new ScreenStateMonitor.ScreenStateListener() {
                @Override
                public void onScreenOn() {
                    // Runs both for real screen-on events and once from the immediate state check
                    // below. A window is shown only if the screen went off earlier and the
                    // keyguard is still up.
                    System.out.println(LockScreenWindowService.class.getSimpleName() + "/t屏幕打开");
                    //监听到屏幕打开并且刚刚关闭过屏幕 && 锁屏
                    if (screenOff && ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
                        System.out.println("锁屏壁纸地址：" + wallpaperPath);
                        // Plays the stored video over the lock screen, replacing the window of an
                        // earlier screen-on.
                        if (!TextUtils.isEmpty(wallpaperPath)) {
                            if (videoFloatWindow != null) {
                                videoFloatWindow.dismiss();
                                videoFloatWindow = null;
                            }
                            videoFloatWindow = new VideoFloatWindow(getApplicationContext(), wallpaperPath, 0);
                            videoFloatWindow.show();
                        }
                    }
                }

                @Override
                public void onScreenOff() {
                    System.out.println(LockScreenWindowService.class.getSimpleName() + "/t屏幕关闭了");
                    // Screen-on handling needs this flag, so a screen-on with no earlier
                    // screen-off shows nothing.
                    screenOff = true;//记录下来这个事件
                }
            };
            // SCREEN_ON and SCREEN_OFF are delivered only to receivers registered at runtime,
            // which is why registration happens here instead of in a manifest.
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenFilter.addAction(Intent.ACTION_USER_PRESENT);
            // Registered on the monitor's context, and onDestroy unregisters it through that same
            // context.
            screenMonitor.context.registerReceiver(screenMonitor.receiver, screenFilter);
            // 按当前屏幕状态立即通知一次
            if (((PowerManager) screenMonitor.context.getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
                // At creation screenOff is still false, so an immediate onScreenOn shows nothing.
                // An immediate onScreenOff sets screenOff, so the next screen-on while locked
                // plays the video.
                if (screenMonitor.listener != null) {
                    screenMonitor.listener.onScreenOn();
                }
            } else {
                if (screenMonitor.listener != null) {
                    screenMonitor.listener.onScreenOff();
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 服务被系统重启时intent为null
        if (intent == null) {
            return START_STICKY;
        }
        //记录传入的壁纸地址
        String path = "";
        // The path is stored only when the intent has extras. Extras without a "path" key make
        // getString return null, which TextUtils.isEmpty treats as empty, so no window is shown.
        if (intent.getExtras() != null) {
            path = intent.getExtras().getString("path");
            wallpaperPath = path;
            // The lock-screen window is always built with mediaType 0, whatever this extra holds.
            intent.getExtras().getInt("mediaType", 0);
        }
        // A service recreated by the system starts with an empty wallpaperPath, so nothing plays
        // until a new path arrives.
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
                // Same scale as in FloatWindowService: a percentage, never below 0.1 alpha.
                float alpha = (float) (transparency / 100.0);
                // For example, a transparent value of 5 gives 0.05, which is raised to 0.1, and 80
                // gives 0.8.
                if (alpha <= 0.1) {
                    alpha = (float) 0.1;
                }
                // Without a video window shown here, the broadcast is ignored.
                if (videoFloatWindow != null) {
                    videoFloatWindow.maskView.setAlpha(alpha);
                }
            } else if ("VIDEO_CONTROL_VOLUME".equals(action)) {
                // 处理调整音量的Action
                int volume = (int) intent.getExtras().get("volume");
                // For example, a volume of 100 gives 1.0 and 0 gives silence, with the same value
                // for both channels.
                float realVolume = volume / 100.0F;
                // The player may be null until the window's video is ready, so the volume change
                // is skipped then.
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
        //注销锁屏监听
        if (screenMonitor != null) {
            // The receiver is removed through the same context it was registered on.
            screenMonitor.context.unregisterReceiver(screenMonitor.receiver);
        }
        //销毁悬浮窗
        if (overlayWindow != null) {
            overlayWindow.dismiss();
            overlayWindow = null;
        }
        // Dismissing here keeps a lock-screen video window from outliving the service.
        if (videoFloatWindow != null) {
            videoFloatWindow.dismiss();
            videoFloatWindow = null;
        }
        // Runs last, after both receivers are removed and the windows are dismissed.
        super.onDestroy();
    }
}
