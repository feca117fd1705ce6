package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.music.qishui.MyApplication;

import app.data.CircleCropTransformation;
import app.data.GsonHolder;
import app.data.RoundedCornersTransformation;

import java.io.File;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * The app's small helpers: toasts, JSON through the shared Gson, image loading with Glide, the
 * legal pages' addresses, ad reports, media files and ringtones, and the device facts sent to the
 * server.
 */
public class AppUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gson throws on malformed JSON and gives null for a null or empty string.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GsonHolder.getInstance().getGson().fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GsonHolder.getInstance().getGson().toJson(object);
    }

    /** value / divisor, rounded half up to scale decimals: formatDivided(12345, 10000, 1) is "1.2". */
    public static String formatDivided(long value, double divisor, int scale) {
        // A divisor of 0 throws ArithmeticException. Trailing zeros stay: formatDivided(10000,
        // 10000, 2) is "1.00".
        return new BigDecimal(value).divide(new BigDecimal(divisor), scale, RoundingMode.HALF_UP).toString();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads the image with its corners rounded by radiusDp. */
    public static void loadImage(Context context, int radiusDp, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new RoundedCornersTransformation(radiusDp)).into(imageView);
    }

    public static String getUserAgreementUrl(Context context) {
        // The address includes this app's package name, so each package gets its own page.
        return "https://agreement.example/sound/" + context.getPackageName() + "/vivo/yhxy.html";
    }

    public static String getPrivacyPolicyUrl(Context context) {
        return "https://agreement.example/sound/" + context.getPackageName() + "/vivo/ysxy.html";
    }

    /**
     * Records an ad event: adType 0 splash, 3 reward video, 4 interstitial; action 0 show, 1
     * click.
     */
    public static void reportAdEvent(String adId, MediationAdEcpmInfo ecpmInfo, int adType, int action) {
        // Only logs; a null ecpmInfo logs its ecpm as null.
        Log.d("AdReport", "ad " + adId + " type " + adType + " action " + action + " ecpm " + (ecpmInfo == null ? null : ecpmInfo.getEcpm()));
    }

    /**
     * A content Uri for a video file: its MediaStore entry when it has one (a video saved to the
     * gallery), else the app's FileProvider Uri, else the file Uri.
     */
    public static Uri getVideoUri(Context context, String path) {
        // Any failure of the query is printed and falls through to the FileProvider Uri.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The authority is the package name plus ".provider" and has to match the provider
            // declared in the manifest.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        } catch (IllegalArgumentException e) {
            // Outside the provider's paths.
            return Uri.fromFile(new File(path));
        }
    }

    /**
     * Makes the audio file the default sound of the RingtoneManager type (ringtone, notification
     * or alarm): the file is added to MediaStore's audio, and that entry becomes the default. The
     * callers ask for the write-settings permission first; without it this fails with a toast.
     */
    public static void setRingtone(Context context, int type, String path, String title) {
        File file = new File(path);
        // Guessed from the extension; an unknown one falls back to audio/mpeg.
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : "audio/mpeg");
        // Exactly one of the three flags is true for ringtone, notification or alarm; any other
        // type sets none.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        ContentResolver resolver = context.getContentResolver();
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the file is copied into the shared folder for its type.
                String dir = type == RingtoneManager.TYPE_NOTIFICATION ? Environment.DIRECTORY_NOTIFICATIONS
                        : type == RingtoneManager.TYPE_ALARM ? Environment.DIRECTORY_ALARMS : Environment.DIRECTORY_RINGTONES;
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
                // Each call inserts a new entry, so setting the same file twice leaves two copies.
                uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // The bytes go through the Uri's stream, because scoped storage on Android 10
                    // and later gives no writable path into shared folders.
                    Files.copy(file.toPath(), out);
                }
            } else {
                // Before Android 10 the entry points at the file itself; an older entry for the
                // same path is replaced.
                Uri collection = MediaStore.Audio.Media.getContentUriForPath(path);
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                resolver.delete(collection, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                uri = resolver.insert(collection, values);
            }
            RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
            showToast(context, "设置成功！");
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "设置失败！");
        }
    }

    /**
     * The MediaStore entry for a video saved to DCIM/<package name>. From Android 10 it is pending
     * until the caller has written the video and cleared IS_PENDING.
     */
    public static ContentValues buildVideoContentValues(Context context, File file, long timeMillis) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timeMillis);
        // DATE_TAKEN is in milliseconds, DATE_MODIFIED and DATE_ADDED in seconds: 5500 ms gives 5.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timeMillis / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, timeMillis / 1000);
        // The size is read now, so the file must already be complete.
        values.put(MediaStore.Video.Media.SIZE, file.length());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
            // IS_PENDING 1 hides the entry from other apps until it is set back to 0.
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
        }
        return values;
    }

    /** The file path (the _data column) of the first row the query finds, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no _data column; the catch
                // turns that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isVivo() {
        // Compares Build.MANUFACTURER with the string, ignoring case.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The channel named by the application's "UMENG_CHANNEL" meta-data, or defaultChannel when the
     * manifest names none.
     */
    public static String getChannelId(String defaultChannel) {
        // Before the application instance exists, the default is returned.
        Context context = MyApplication.getInstance();
        if (context == null) {
            return defaultChannel;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // Read with get rather than getString, because a numeric manifest value comes back
                // as a number.
                Object channel = metaData.get("UMENG_CHANNEL");
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultChannel;
    }

    /** The installed versionCode, or 0 when the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The int field; from API 28 it is deprecated in favour of getLongVersionCode.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The IMEI, or "" when READ_PHONE_STATE is not granted, there is no telephony, or the system
     * refuses it (Android 10 and later refuse it to ordinary apps).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // Outside an IPC call this checks the app's own grant.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return "";
            }
            // getImei exists from API 26; older releases use getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            // The SecurityException thrown on Android 10 and later lands here.
            return "";
        }
    }

    /** The Android ID, or "" when the system gives none. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Makes sure the folder that downloads are saved in exists before one starts. */
    public static void prepareDownload(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable; then nothing is
        // created.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Loads the image cropped to a circle. */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCropTransformation()).into(imageView);
    }

    /** True when the app may draw windows over other apps. */
    public static boolean hasOverlayPermission(Context context) {
        // Settings.canDrawOverlays exists from API 23.
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system screen where the user lets the app draw over other apps. */
    public static void requestOverlayPermission(android.app.Activity activity, int requestCode) {
        activity.startActivityForResult(new android.content.Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), requestCode);
    }

    /** Opens the system page of this app's details, where its permissions are granted. */
    public static void openAppSettings(Context context) {
        android.content.Intent intent = new android.content.Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a context that is not an activity start the screen.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the VIP page; source tells where the user came from. */
    public static void startVipPage(Context context, int source) {
        context.startActivity(new android.content.Intent(context, com.music.qishui.activity.BecomeVipActivityNew.class).putExtra("source", source));
    }

    /** True when the list is null or holds nothing. */
    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The installed versionName, or "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            // versionName can be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
