/*
 * Satisfies the UMCustomInterface callback for a custom view on the one-key login page. The
 * constructor keeps no reference to the activity, and a click does nothing.
 */
package app.ui.listeners;

import android.content.Context;

import com.music.qishui.activity.LoginByWxActivity;
import com.umeng.umverify.listener.UMCustomInterface;

/**
 * UMCustomInterface for customizing the one-key login UI.
 */
public class LoginCustomViewListener implements UMCustomInterface {

    public LoginCustomViewListener(LoginByWxActivity activity) {
    }

    @Override
    public void onClick(Context context) {
    }
}
