/*
 * Clickable span that starts WebViewActivity with type 1.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginMobileAfterActivity;
import com.music.qishui.activity.WebViewActivity;

public class LoginUserAgreementSpan extends ClickableSpan {

    public final LoginMobileAfterActivity activity;

    public LoginUserAgreementSpan(LoginMobileAfterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the login activity's activityContext field rather than the clicked view's context.
        WebViewActivity.start(this.activity.activityContext, 1);
    }
}
