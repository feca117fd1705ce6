/*
 * Stores the UserInfo from a successful response application-wide and ignores errors.
 */
package app.listener;

import com.music.qishui.MyApplication;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.fragment.MyMusicPlayFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

public class MyMusicPlayUserListener implements OnResponseListener {

    /**
     * The fragment argument is not kept; a success touches only application state.
     */
    public MyMusicPlayUserListener(MyMusicPlayFragment fragment) {

    }

    @Override
    public void onSuccess(Object obj) {
        MyApplication.setUserInfo((UserInfo) obj);
    }

    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {
    }
}
