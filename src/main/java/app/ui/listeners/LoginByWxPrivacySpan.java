/*
 * Clickable text span on the login screen. Each tap starts WebViewActivity with type 0, then
 * starts TextShowActivity with type 1, both from the activity's activityContext.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.TextShowActivity;
import com.music.qishui.activity.WebViewActivity;

/**
 * ClickableSpan in LoginByWxActivity that opens WebViewActivity (type 0) and TextShowActivity (type 1).
 */
public class LoginByWxPrivacySpan extends ClickableSpan {
    private final LoginByWxActivity activity;

    public LoginByWxPrivacySpan(LoginByWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // These type values are the reverse of LoginByWxAgreementSpan, which passes 1 to the web
        // view and 0 to the text screen.
        WebViewActivity.start(activity.activityContext, 0);
        activity.activityContext.startActivity(new Intent(activity.activityContext, TextShowActivity.class).putExtra("type", 1));
    }
}
