/*
 * Clickable span that PrivacyDialog attaches to its second bracketed phrase. A tap starts
 * WebViewActivity with the extra "url" set to the dialog's privacyPolicyUrl, read at click time.
 * When that value is null or empty, a fixed fallback address is used instead.
 */
package app.privacy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hhjz.pdlib.WebViewActivity;

public class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyDialog dialog;
    public final Context context;

    public PrivacyPolicySpan(PrivacyDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String url = !TextUtils.isEmpty(this.dialog.privacyPolicyUrl) ? this.dialog.privacyPolicyUrl : "http://www.baidu.com";
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }
}
