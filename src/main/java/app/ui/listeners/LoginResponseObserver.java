/*
 * Observer for the login request. On success it stores the returned LoginBean on MyApplication and
 * shows a success toast. It opens PayActivity when activity.fromBuy is set, then finishes
 * LoginActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginActivity;
import com.music.qishui.activity.PayActivity;
import com.music.qishui.bean.LoginBean;
import com.music.qishui.net.ApiObserver;
import com.music.qishui.net.Response;

import app.util.AppUtils;

public class LoginResponseObserver extends ApiObserver<LoginBean> {
    public final LoginActivity activity;
    public LoginResponseObserver(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<LoginBean> response) {
        MyApplication.loginBean = response.getData();
        AppUtils.showToast(activity, "登录成功！");
        if (activity.fromBuy)
            activity.startActivity(new Intent(activity, PayActivity.class));
        // finish runs in both branches, so a successful login closes this screen either way.
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
