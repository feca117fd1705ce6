/*
 * Clickable text span for LoginMobileAfterActivity that opens WebViewActivity with type 0 from the
 * activity's activityContext. This is the same type LoginByWxPrivacySpan passes to the web view.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginMobileAfterActivity;
import com.music.qishui.activity.WebViewActivity;

/**
 * ClickableSpan in LoginMobileAfterActivity that opens WebViewActivity (type 0).
 */
public class LoginPrivacyPolicySpan extends ClickableSpan {
    private final LoginMobileAfterActivity activity;

    public LoginPrivacyPolicySpan(LoginMobileAfterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(activity.activityContext, 0);
    }
}
