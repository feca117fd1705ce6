/*
 * On success it stores the returned user info, reports the activity's fromCode and an operation of
 * type 6 to the server, then closes the VIP activity. Errors are ignored, so the activity stays
 * open.
 */
package app.ui.listeners;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.BecomeVipNewActivity;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

public class VipPayResponseListener implements OnResponseListener {
    public final BecomeVipNewActivity activity;

    public VipPayResponseListener(BecomeVipNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The user info is updated before the reports go out, so later reads of MyApplication see
        // the new state.
        MyApplication.setUserInfo((UserInfo) obj);
        ServerApi.postPayType(this.activity.fromCode);
        ServerApi.postOperation(MyApplication.token, MyApplication.mode, 6);
        this.activity.finish();
    }

    @Override
    public void onError(String code, String message, String result) {
    }
}
