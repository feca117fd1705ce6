package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.WebViewActivity;

/**
 * ClickableSpan in LoginByWxActivity that opens the privacy policy in WebViewActivity (type 0).
 */
public class LoginByWxPrivacySpan extends ClickableSpan {
    private final LoginByWxActivity activity;

    public LoginByWxPrivacySpan(LoginByWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(activity.activityContext, 0);
    }
}
