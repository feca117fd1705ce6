/*
 * Clickable text span that opens the phone dialer with the given number filled in, without placing
 * the call.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginMobileAfterActivity;

public class LoginDialSpan extends ClickableSpan {

    public final LoginMobileAfterActivity activity;
    public final String phone;

    public LoginDialSpan(LoginMobileAfterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended as-is after the tel: scheme. ACTION_DIAL needs no call
        // permission.
        intent.setData(Uri.parse(new StringBuilder("tel:").append(this.phone).toString()));
        this.activity.startActivity(intent);
    }
}
