package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.WebViewActivity;

/**
 * ClickableSpan in LoginByWxActivity that opens the user agreement in WebViewActivity (type 1).
 */
public class LoginByWxAgreementSpan extends ClickableSpan {
    private final LoginByWxActivity activity;

    public LoginByWxAgreementSpan(LoginByWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(activity.activityContext, 1);
    }
}
