/*
 * Handles the user-info response for MineFragment: a success stores the UserInfo application-wide
 * and then has the fragment refresh its user display, while errors change nothing.
 */
package app.listener;

import com.music.qishui.MyApplication;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.fragment.MineFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

public class MineUserInfoListener implements OnResponseListener {

    public final MineFragment fragment;

    public MineUserInfoListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        MyApplication.setUserInfo((UserInfo) obj);
        fragment.updateUserInfo();
    }

    /**
     * A failure leaves the stored user info and the fragment's view as they were.
     */
    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {

    }
}
