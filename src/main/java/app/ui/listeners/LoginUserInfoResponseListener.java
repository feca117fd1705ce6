/*
 * Last step of the login chain: it saves the fetched UserInfo on MyApplication, posts
 * EB_UpdateUserInfo(true) on the default EventBus for its subscribers, then finishes the login
 * activity.
 */
package app.ui.listeners;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.bean.EB_UpdateUserInfo;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

public class LoginUserInfoResponseListener implements OnResponseListener {
    public final LoginByWxActivity activity;
    public LoginUserInfoResponseListener(LoginByWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        UserInfo info = (UserInfo) t;
        MyApplication.setUserInfo(info);
        // The event is posted before finish, while the activity is still open.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EB_UpdateUserInfo(true));
        activity.finish();
    }

    @Override
    public void onError(String type, String code, String msg) {

    }
}
