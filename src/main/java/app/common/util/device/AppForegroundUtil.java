/*
 * Both methods read the application context.
 */
package app.common.util.device;

import android.app.ActivityManager;
import android.content.Context;

import com.music.qishui.MyApplication;

import java.util.List;

/**
 * Whether the app's process is in the foreground, and the app's package name.
 */
public class AppForegroundUtil {

    public static String getAppPackageName() {
        return MyApplication.getAppContext().getPackageName();
    }

    public static boolean isAppForeground() {
        Context context = MyApplication.getAppContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // No process list gives false.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly as the package counts, so a separately named process of
            // the app never matches.
            if (process.processName.equals(context.getPackageName())) {
                // The first match decides; any importance other than exactly IMPORTANCE_FOREGROUND
                // gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No matching process gives false.
        return false;
    }
}
