/*
 * Stores the fetched user info in the application, then posts the splash activity's progress
 * runnable after a 30 ms delay. On error only the server's message is toasted, and the progress
 * runnable is not posted.
 */
package app.ui.listeners;

import android.os.Handler;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.HomeSplashActivity;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class HomeSplashUserListener implements OnResponseListener {

    public final HomeSplashActivity activity;

    public HomeSplashUserListener(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String result) {
        AppUtils.showToast(this.activity, message);

    }

    @Override
    public void onSuccess(Object obj) {
        UserInfo userInfo = (UserInfo) obj;

        MyApplication.setUserInfo(userInfo);
        // A Handler created with no argument binds to the calling thread's looper, so this
        // callback must run on a looper thread such as the main thread.
        new Handler().postDelayed(this.activity.progressRunnable, 30);

    }
}
