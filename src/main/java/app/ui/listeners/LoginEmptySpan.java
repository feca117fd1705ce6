/*
 * Clickable span whose click does nothing. The activity passed to the constructor is not kept.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginMobileAfterActivity;

public class LoginEmptySpan extends ClickableSpan {

    public LoginEmptySpan(LoginMobileAfterActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
