/*
 * Click handler that opens WebViewActivity from the secret-setting screen, passing 4 to
 * WebViewActivity.start; it differs from SecretSettingAgreementClickListener only in that number.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.SecretSettingActivity;
import com.music.qishui.activity.WebViewActivity;

public final class SecretSettingPolicyClickListener implements View.OnClickListener {
    public final SecretSettingActivity activity;
    public SecretSettingPolicyClickListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity.start(activity, 4);
    }
}
