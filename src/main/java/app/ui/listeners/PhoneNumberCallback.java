/*
 * Stores the UserInfo returned by the server as the app-wide user. It then fills the phone field
 * of LoginMobileAfterActivity with that user's phone number, read back through
 * MyApplication.getUserInfo. An error response changes neither.
 */
package app.ui.listeners;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginMobileAfterActivity;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

/**
 * Callback for fetching phone number from server.
 */
public class PhoneNumberCallback implements OnResponseListener {

    private final LoginMobileAfterActivity activity;

    public PhoneNumberCallback(LoginMobileAfterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        MyApplication.setUserInfo((UserInfo) data);
        activity.et_phone.setText(MyApplication.getUserInfo().getPhoneNum());
    }

    @Override
    public void onError(String code, String msg, String result) {

    }
}
