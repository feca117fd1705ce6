/*
 * Clickable text span on the login screen. Each tap starts WebViewActivity with type 1, then
 * starts TextShowActivity with type 0, both from the activity's activityContext.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginByWxActivity;
import com.music.qishui.activity.TextShowActivity;
import com.music.qishui.activity.WebViewActivity;

/**
 * ClickableSpan in LoginByWxActivity that opens WebViewActivity (type 1) and TextShowActivity (type 0).
 */
public class LoginByWxAgreementSpan extends ClickableSpan {
    private final LoginByWxActivity activity;

    public LoginByWxAgreementSpan(LoginByWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // These type values are the reverse of LoginByWxPrivacySpan, which passes 0 to the web
        // view and 1 to the text screen.
        WebViewActivity.start(activity.activityContext, 1);
        activity.activityContext.startActivity(new Intent(activity.activityContext, TextShowActivity.class).putExtra("type", 0));
    }
}
