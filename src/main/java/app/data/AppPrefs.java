/*
 * Stores and reads the app's flags, login values, ad and server config, play history and play
 * queue as key-value entries, and formats play counts, expiry times and durations for display.
 * Objects are written as JSON from AppUtils.toJson under one key each and read back through
 * AppUtils.fromJson. The list readers return null rather than an empty list when nothing usable is
 * stored. The add-history methods read the stored list, skip an item whose id is already present,
 * append it and rewrite the whole list. getRandomId creates an id once and returns the stored one
 * afterwards, while the format helpers touch no storage.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.AppUtils;

import com.music.qishui.bean.ADConfigInfo;
import com.music.qishui.bean.AudioHistoryData;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.bean.MyAppServerConfigInfo;
import com.music.qishui.bean.VideoHistoryData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Every value lives in the one private preferences file. Writes use commit, which blocks until the
 * data is on disk.
 */
public class AppPrefs {

    public static PrefsCallback prefsCallback;

    /**
     * Defaults to false until the "agree" key has been written, so a fresh install reads as not
     * agreed.
     */
    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getBoolean("agree", false);
    }

    public static boolean isOpen(Context context) {
        return context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getBoolean("isOpen", false);
    }

    /**
     * Returns an empty string, not null, when no token is stored, so callers should test with
     * isEmpty rather than against null.
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("token", "");
    }

    /**
     * Passing null removes the key, after which getToken returns an empty string again.
     */
    public static void setToken(Context context, String token) {
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        edit.putString("token", token);
        edit.commit();
    }

    public static String getUserId(Context context) {
        return context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("userId", "");
    }


    /**
     * When nothing is stored, a default object is returned instead of null. Stored JSON goes to
     * AppUtils.fromJson.
     */
    public static ADConfigInfo getAdConfig(Context context) {
        String value = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("ADConfigInfo", null);
        if (TextUtils.isEmpty(value)) {
            return new ADConfigInfo();
        }
        return AppUtils.fromJson(value, ADConfigInfo.class);
    }

    /**
     * Same pattern as getAdConfig under the "appConfigInfo" key: a missing or empty value yields a
     * new default object rather than null.
     */
    public static MyAppServerConfigInfo getAppConfig(Context context) {
        String value = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("appConfigInfo", null);
        if (TextUtils.isEmpty(value)) {
            return new MyAppServerConfigInfo();
        }
        return AppUtils.fromJson(value, MyAppServerConfigInfo.class);
    }

    /**
     * Reads 0 until a count has been stored.
     */
    public static int getOpenVipPageCount(Context context) {
        return context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getInt("openVipPageCount", 0);
    }

    /**
     * Stored under the fixed key "TimeCountDownSwitch", so getSwitch with that key reads the same
     * value.
     */
    public static void setTimeCountDownSwitch(Context context, boolean open) {
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        edit.putBoolean("TimeCountDownSwitch", open);
        edit.commit();
    }

    /**
     * Returns null when the key is missing or empty, or when parsing gives no object or no list,
     * so callers must null-check the result.
     */
    public static ArrayList<MediaDetailsInfo> getVideoHistory(Context context) {
        String value = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("videoHistoryData", null);
        if (!TextUtils.isEmpty(value)) {
            VideoHistoryData info = AppUtils.fromJson(value, VideoHistoryData.class);
            if (info != null && info.list != null) {
                return info.list;
            }
        }
        return null;
    }

    /**
     * A null item is ignored; otherwise the item is appended to the end of the stored list, with
     * no limit on its length.
     */
    public static void addAudioHistory(Context context, MusicBean music) {
        if (music == null) {
            return;
        }

        AudioHistoryData data = new AudioHistoryData();
        ArrayList<MusicBean> list = getAudioHistory(context);
        // A null result means no usable stored history, so a fresh list is started.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            // Ids are compared with TextUtils.equals, which treats two null ids as equal; an item
            // already present is neither added again nor moved to the end.
            for (int i = 0; i < list.size(); i++) {
                MusicBean item = list.get(i);
                String id = item.getId();
                if (TextUtils.equals(id, music.getId())) {
                    return;
                }
            }
        }
        list.add(music);
        data.list = list;
        // The whole list is serialized and rewritten on every add, so the stored string grows with
        // each new item.
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        edit.putString("audioHistoryData", AppUtils.toJson(data));
        edit.commit();
    }

    /**
     * Mirrors addAudioHistory for video items under "videoHistoryData", deduplicating by getId().
     */
    public static void addVideoHistory(Context context, MediaDetailsInfo media) {
        if (media == null) {
            return;
        }

        VideoHistoryData data = new VideoHistoryData();
        ArrayList<MediaDetailsInfo> list = getVideoHistory(context);
        if (list == null) {
            list = new ArrayList<>();
        } else {
            for (int i = 0; i < list.size(); i++) {
                MediaDetailsInfo item = list.get(i);
                if (TextUtils.equals(item.getId(), media.getId())) {
                    return;
                }
            }
        }
        list.add(media);
        data.list = list;
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        edit.putString("videoHistoryData", AppUtils.toJson(data));
        edit.commit();
    }

    /**
     * Same null rules as getVideoHistory; the audio history and the play queue share the
     * AudioHistoryData wrapper.
     */
    public static ArrayList<MusicBean> getAudioHistory(Context context) {
        ArrayList<MusicBean> list = null;
        String value = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("audioHistoryData", null);
        if (!TextUtils.isEmpty(value)) {
            AudioHistoryData info = AppUtils.fromJson(value, AudioHistoryData.class);
            if (info != null && info.list != null) {
                list = info.list;
            }
        }
        return list;
    }

    /**
     * Reads the queue that setAudioPlayList writes under "audioPlayList" and returns null when
     * nothing usable is stored.
     */
    public static ArrayList<MusicBean> getAudioPlayList(Context context) {
        ArrayList<MusicBean> list = null;
        String value = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("audioPlayList", null);
        if (!TextUtils.isEmpty(value)) {
            AudioHistoryData info = AppUtils.fromJson(value, AudioHistoryData.class);
            if (info != null && info.list != null) {
                list = info.list;
            }
        }
        return list;
    }

    /**
     * Null or empty input gives "0"; any other input must parse as a long, or Long.parseLong
     * throws NumberFormatException.
     */
    public static String formatPlayCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }

        long playCount = Long.parseLong(count);

        // The count goes to AppUtils.formatDivided with a divisor of 10000 and 1 as the last
        // argument, and "w" is appended to whatever it returns, however small the count.
        String s = AppUtils.formatDivided(playCount, 10000D, 1);

        return s + "w";
    }

    public static String formatVipTime(long vipTime) {
        String show;
        System.out.println("VIPTime:" + vipTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        // The threshold is 365 × 50 days in milliseconds, 1,576,800,000,000 ms, and the 365L
        // literal keeps the product in long arithmetic. Expiry times further than that from now
        // show the lifetime label; all others show a yyyy-MM-dd date in the default time zone.
        if (System.currentTimeMillis() + 365L * 50 * 24 * 60 * 60 * 1000 < vipTime) {
            show = "终生会员";
        } else {
            show = sd.format(new Date(vipTime));
        }
        return show;
    }

    public static String formatDuration(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // The value is whole seconds, and a non-numeric string throws. Example: "125" gives 2
        // minutes and 5 seconds, "2分5秒"; "45" has no minute part and gives "45秒"; "0" gives "0秒".
        long seconds = Long.parseLong(value);
        int min = (int) (seconds / 60);
        int sec = (int) (seconds % 60);
        String text = "";
        if (min > 0) {
            text = min + "分";
        }
        text += sec + "秒";
        return text;
    }

    /**
     * Example: 65000 ms gives second 65, then minute 1 and second 5, so "01:05". 600000 gives
     * minute 10 with no leading zero, "10:00". Minutes are never wrapped into hours, so 3600000
     * gives "60:00".
     */
    public static String formatMillis(int millis) {
        int second = (millis / 1000);
        int minute = second / 60;
        second %= 60;
        String s = "0";
        if (minute >= 10) {
            s = "";
        }
        s += minute + ":";
        if (second < 10) {
            s += "0" + second;
        } else {
            s += second + "";
        }
        return s;
    }

    public static String getRandomId(Context context) {
        String id = null;
        // A stored non-empty id is returned at once, so after the first call the id stays fixed
        // until the preferences are cleared.
        if (!TextUtils.isEmpty(context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("randomId", null))) {
            id = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("randomId", null);
            return id;
        }
        // A non-empty device id from AppUtils becomes the stored id; only when it is empty is a
        // random one generated.
        String deviceId = AppUtils.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
            edit.putString("randomId", deviceId);
            edit.commit();
            id = deviceId;
        } else {
            Random random = new Random();
            String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            StringBuffer buffer = new StringBuffer();
            // Builds 16 characters, each drawn from the 62-character alphabet; nextInt(62) returns
            // 0 to 61, exactly the valid indexes of base.
            for (int i = 0; i < 16; i++) {
                int number = random.nextInt(62);
                buffer.append(base.charAt(number));
            }
            id = buffer.toString();

            SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
            edit.putString("randomId", id);
            edit.commit();
        }

        return id;
    }
    /** Keeps the list a song was chosen from as the play queue. */
    public static void setAudioPlayList(Context context, ArrayList<MusicBean> list) {
        // The stored queue is replaced whole on each call, not merged with the one already there.
        AudioHistoryData data = new AudioHistoryData();
        data.list = list;
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        edit.putString("audioPlayList", AppUtils.toJson(data));
        edit.commit();
    }

    public interface PrefsCallback {
    }

    /**
     * Generic flag reader defaulting to false; keys share the file with the fixed keys, so "agree"
     * or "isOpen" return the same values as isAgreed and isOpen.
     */
    public static boolean getSwitch(Context context, String key) {
        return context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Writes under any caller key, so a key such as "agree" or "TimeCountDownSwitch" overwrites
     * the values the dedicated methods read.
     */
    public static void setSwitch(Context context, String key, boolean open) {
        SharedPreferences.Editor edit = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, open);
        edit.commit();
    }
}
