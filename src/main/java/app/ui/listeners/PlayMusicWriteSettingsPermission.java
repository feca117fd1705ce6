/*
 * Confirm handler that opens the system screen for changing system settings. The package: URI
 * built from the activity's package name points that screen at this app, and
 * FLAG_ACTIVITY_NEW_TASK starts it in a new task.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.dialog.PermissionCheckDialog;

public final class PlayMusicWriteSettingsPermission implements PermissionCheckDialog.ConfirmListener {
    public final PlayMusicActivity activity;
    public PlayMusicWriteSettingsPermission(PlayMusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onConfirm() {
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
