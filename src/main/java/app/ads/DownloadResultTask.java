/*
 * Applies a downloaded file on the UI thread, according to the actionType and actionExtra of the
 * request that started the download. Depending on them it sets a live video or still wallpaper,
 * starts a lock screen service or sets a lock image, shares audio or starts a floating window,
 * adds the file to the media library, sets a ringtone, notification or alarm sound, stores a
 * call-screen video path, or shares any file. The context comes from DownloadCallback.owner, the
 * AdDialog of that request. Types not in the switch do nothing.
 */
package app.ads;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.music.qishui.activity.TransparentSettingActivity;
import com.music.qishui.bean.EB_Download;
import com.music.qishui.service.FloatWindowService;
import com.music.qishui.service.LockScreenWindowService;
import com.music.qishui.service.VideoLiveWallpaper;

import org.greenrobot.eventbus.EventBus;

import app.call.util.SuperCallPrefs;
import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadResultTask implements Runnable{

    public final String path;
    public final DownloadCallback owner;

    public DownloadResultTask(DownloadCallback downloadCallback, String filePath) {
        this.owner = downloadCallback;
        this.path = filePath;
    }

    @Override
    public void run() {
        // Guard for every type: an empty path or a missing file gives a storage-permission toast
        // and no action.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            AppUtils.showToast(this.owner.owner.context, "下载失败，请检查存储权限是否打开");
            return;
        }
        switch (this.owner.actionType) {
            case 2: { // 壁纸
                // Extra 0 is a live video wallpaper and extra 1 a still image. Other extras do
                // nothing for type 2.
                if (this.owner.actionExtra == 0){
                    Context context = this.owner.owner.context;
                    try {
                        // The current wallpaper is cleared first. An IOException is only logged,
                        // and the flow carries on.
                        context.clearWallpaper();// 清除壁纸
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Copied to a fixed name in the external cache dir, so each new live
                        // wallpaper overwrites the previous copy.
                        String des = context.getExternalCacheDir()+"/wallpaper.mp4";
                        if(new File(path).exists()){
                            InputStream in = new FileInputStream(path);
                            FileOutputStream out = new FileOutputStream(des);
                            // Copies in 1444-byte chunks until read returns -1. For example, a
                            // 3000-byte file is read as 1444, 1444 and 112 bytes, then -1.
                            byte[] buffer = new byte[1444];
                            while (true) {
                                int read = in.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                out.write(buffer, 0, read);
                            }
                            in.close();
                            out.close();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Opens the system live wallpaper preview for VideoLiveWallpaper. Because
                    // exceptions above are caught, this runs even when the copy failed.
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, VideoLiveWallpaper.class));
                    context.startActivity(intent);
                }else if(this.owner.actionExtra == 1){
                    // Decodes the file into a bitmap and hands it to WallpaperManager. An
                    // IOException is only logged.
                    WallpaperManager wm = WallpaperManager.getInstance(this.owner.owner.context);
                    try {
                        Bitmap bm = BitmapFactory.decodeFile(path);
                        wm.setBitmap(bm);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    AppUtils.showToast(this.owner.owner.context, "设置壁纸成功！");
                }
                break;
            }
            case 3: { // 锁屏
                // Extra 0 hands the path to LockScreenWindowService through the "path" extra and
                // the action string. Extra 1 sets a still image on the lock screen only.
                if (this.owner.actionExtra == 0){
                    Intent serviceIntent = new Intent(this.owner.owner.context.getApplicationContext(), LockScreenWindowService.class);
                    serviceIntent.putExtra("path",path);
                    serviceIntent.setAction("action_full_screen_touch_disable");
                    this.owner.owner.context.startService(serviceIntent);
                    AppUtils.showToast(this.owner.owner.context, "设置锁屏成功！");
                }else if(this.owner.actionExtra == 1){
                    WallpaperManager wm = WallpaperManager.getInstance(this.owner.owner.context);
                    try {
                        Bitmap bm = BitmapFactory.decodeFile(path);
                        // Only the lock screen changes. A null crop uses the whole image, and true
                        // allows backup.
                        wm.setBitmap(bm, null, true, WallpaperManager.FLAG_LOCK);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    AppUtils.showToast(this.owner.owner.context, "设置锁屏成功！");
                }
                break;
            }
            case 4: { // 分享音频 / 悬浮窗
                // Extra 0 shares the file as audio through a chooser, using the content URI from
                // AppUtils.getVideoUri.
                if (this.owner.actionExtra == 0){
                    Context context = this.owner.owner.context;
                    Uri videoUri = AppUtils.getVideoUri(context,path);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, videoUri);
                    intent.setType("audio/*");
                    context.startActivity(Intent.createChooser(intent, "分享到"));
                }else if(this.owner.actionExtra == 1){
                    // Extra 1 starts FloatWindowService with the path, then opens
                    // TransparentSettingActivity. In this branch, mediaType is always 1 in both
                    // intents.
                    Intent floatIntent = new Intent(this.owner.owner.context.getApplicationContext(), FloatWindowService.class);
                    floatIntent.putExtra("path", path);
                    floatIntent.putExtra("mediaType", this.owner.actionExtra);
                    floatIntent.setAction("action_full_screen_touch_disable");
                    this.owner.owner.context.startService(floatIntent);
                    this.owner.owner.context.startActivity(new Intent(this.owner.owner.context,
                            TransparentSettingActivity.class).putExtra("mediaType", this.owner.actionExtra));
                }
                break;
            }
            case 5: { // 保存
                // The event and the success toast come first for any extra. After that, extra 1
                // inserts the image into MediaStore and broadcasts a scan, while extra 0 only
                // scans the file path.
                EventBus.getDefault().post(new EB_Download(true));
                AppUtils.showToast(this.owner.owner.context, "下载成功！");
                Context context = this.owner.owner.context;//把文件插入到系统图库
                if(this.owner.actionExtra == 1){
                    File file = new File(path);
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                            file.getName(), null);
                    //保存图片后发送广播通知更新数据库
                    Uri uri = Uri.fromFile(file);
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }else if(this.owner.actionExtra == 0){
                    MediaScannerConnection.scanFile(this.owner.owner.context, new String[] {new File(path).getPath()}, null, null);// 更新媒体库
                }
                break;
            }
            // Types 7, 10 and 11 share AppUtils.setRingtone. Only the RingtoneManager type
            // differs, and the file name is passed as the last argument.
            case 7: // 来电铃声
                AppUtils.setRingtone(this.owner.owner.context, RingtoneManager.TYPE_RINGTONE, path, new File(path).getName());
                break;
            case 8: { // 来电秀
                // commit writes synchronously, so the path is stored under "sp_video_key" before
                // the success toast shows.
                SuperCallPrefs.sp.getValue().edit().putString("sp_video_key", path).commit();
                // Logging only; it has no effect on the stored value.
                Log.d("铃声测试", "下载后path转URI：" + AppUtils.getVideoUri(this.owner.owner.context, path).toString() + ", path: " + path);
                AppUtils.showToast(this.owner.owner.context,"设置来电秀成功！");
                break;
            }
            case 9: { // 分享文件
                Context context = this.owner.owner.context;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority is the package name plus ".provider". FileProvider.getUriForFile
                // throws IllegalArgumentException unless a provider with that authority covers the
                // file's directory.
                Uri shareUri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName+".provider", new File(path));
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.setType("*/*");
                context.startActivity(Intent.createChooser(shareIntent, "分享到"));
                break;
            }
            case 10: // 通知铃声
                AppUtils.setRingtone(this.owner.owner.context, RingtoneManager.TYPE_NOTIFICATION, path, new File(path).getName());
                break;
            case 11: // 闹钟铃声
                AppUtils.setRingtone(this.owner.owner.context, RingtoneManager.TYPE_ALARM, path, new File(path).getName());
                break;
            default:
                break;
        }
    }
}
