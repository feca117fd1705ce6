/*
 * Clickable span that checks the phone number typed into the login activity. If the number passes,
 * it opens WebViewActivity on a registration page whose query carries the number and the package
 * name. There are two checks, emptiness and a length of exactly 11 characters, and each failure
 * shows its own toast.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.music.qishui.activity.LoginMobileAfterActivity;
import com.music.qishui.activity.WebViewActivity;

import app.util.AppUtils;

public class LoginWebRegisterSpan extends ClickableSpan {

    public final LoginMobileAfterActivity activity;

    public LoginWebRegisterSpan(LoginMobileAfterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.activity.et_phone.getText().toString())) {
            AppUtils.showToast(this.activity, "请填写手机号！");
        } else if (this.activity.et_phone.getText().toString().length() != 11) {
            AppUtils.showToast(this.activity, "手机号码有误！");
        } else {
            Context context = this.activity.activityContext;
            // The phone text goes into the query without URL encoding. The package name is a fixed
            // literal rather than one read from the context.
            String url = new StringBuilder("https://m.register.example/LDXDRZL/#/?phone=")
                    .append(this.activity.et_phone.getText().toString())
                    .append("&packageName=")
                    .append("com.music.qishui")
                    .toString();

            // Type 2 makes WebViewActivity load the page in the "url" extra.
            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", 2).putExtra("url", url));
        }
    }
}
