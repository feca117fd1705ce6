/*
 * Closes the permission settings screen by finishing its activity when the close view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.PermissionSettingActivity;

public final class PermissionSettingCloseListener implements View.OnClickListener {

    public final PermissionSettingActivity activity;

    public PermissionSettingCloseListener(PermissionSettingActivity settingActivity){
        activity = settingActivity;
    }
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
