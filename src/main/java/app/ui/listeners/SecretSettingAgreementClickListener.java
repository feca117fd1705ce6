/*
 * Click handler that opens WebViewActivity from the secret-setting screen, passing 5 to
 * WebViewActivity.start; SecretSettingPolicyClickListener does the same with 4.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.SecretSettingActivity;
import com.music.qishui.activity.WebViewActivity;

public final class SecretSettingAgreementClickListener implements View.OnClickListener {
    public final SecretSettingActivity activity;
    public SecretSettingAgreementClickListener(SecretSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        WebViewActivity.start(activity, 5);
    }
}
