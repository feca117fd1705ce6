package sdk.reward.task.web.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Stand-in for the DuoYou reward-task SDK's helper (not to be had here): settings are kept in
 * SharedPreferences and toasts are shown; events and task progress are received and sent nowhere,
 * and page paths stay relative, as there is no DuoYou host here.
 */
public class AppHelper {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("duoyou_task", Context.MODE_PRIVATE);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putFlag(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static String buildUrl(String path) {
        return path;
    }

    public static void trackEvent(Context context, String event) {
    }

    public static void reportProgress(Context context, String taskInfo, int mode, int ticks) {
    }
}
