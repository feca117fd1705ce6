/*
 * Stores a successful user-info response, cast to UserInfo, through MyApplication.setUserInfo. An
 * error leaves the stored user info unchanged.
 */
package app.callbacks;

import com.music.qishui.MainActivity;
import com.music.qishui.MyApplication;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

public class UserInfoListener implements OnResponseListener {

    public UserInfoListener(MainActivity activity){

    }
    @Override
    public void onSuccess(Object result) {
        MyApplication.setUserInfo((UserInfo) result);
    }

    @Override
    public void onError(String status, String code, String message) {

    }
}
