/*
 * Stores the UserInfo from a successful response application-wide, writes its collect count into
 * MyFragment's counter, then has the fragment redraw its user view; errors are ignored.
 */
package app.listener;

import com.music.qishui.MyApplication;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.fragment.MyFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

public class MyUserInfoListener implements OnResponseListener {

    public final MyFragment fragment;

    public MyUserInfoListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        MyApplication.setUserInfo(userInfo);
        // A null response is still stored and updateUserView still runs; only the count text is
        // left unchanged.
        if (userInfo != null) {
            // Appending "" turns the count into a string for the text view.
            fragment.tv_collectCount.setText(userInfo.getCollectCount() + "");
        }
        fragment.updateUserView();
    }

    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {
    }
}
