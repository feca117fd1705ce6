/*
 * Pairs the application helper with an activity so that response callbacks can reach both later.
 */
package app.callbacks;

import android.app.Activity;

import com.music.qishui.MyApplication;

public final class AppActivityPair {
    public final MyApplication.AppInnerHelper application;
    public final Activity activity;
    public AppActivityPair(MyApplication.AppInnerHelper app,Activity act) {
        application = app;
        activity = act;
    }
}
