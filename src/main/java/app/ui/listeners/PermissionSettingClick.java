/*
 * Click handler that opens PermissionSettingActivity, using the held SecretSettingActivity both as
 * the intent's context and as the launcher. The settings screen is not finished.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.music.qishui.activity.PermissionSettingActivity;
import com.music.qishui.activity.SecretSettingActivity;

/**
 * View.OnClickListener for the permission settings button in SecretSettingActivity.
 */
public final class PermissionSettingClick implements View.OnClickListener {
    
    private final SecretSettingActivity activity;
    
    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(activity, PermissionSettingActivity.class);
        activity.startActivity(intent);
    }
    
    public PermissionSettingClick(SecretSettingActivity activity) {
        this.activity = activity;
    }
}
