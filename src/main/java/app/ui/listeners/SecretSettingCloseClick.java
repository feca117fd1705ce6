/*
 * Click handler that closes SecretSettingActivity by calling finish on the activity passed in at
 * construction.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.SecretSettingActivity;

/**
 * View.OnClickListener for the close button in SecretSettingActivity.
 */
public final class SecretSettingCloseClick implements View.OnClickListener {

    private final SecretSettingActivity activity;

    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    public SecretSettingCloseClick(SecretSettingActivity activity) {
        this.activity = activity;
    }
}
