package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.dialog.PermissionCheckDialog;

/**
 * Same as the other write-settings confirm listener: opens this app's system-settings write
 * permission page in a new task.
 */
public final class PlayMusicWriteSettingsPermissionAlt implements PermissionCheckDialog.ConfirmListener {
    public final PlayMusicActivity activity;
    public PlayMusicWriteSettingsPermissionAlt(PlayMusicActivity activity) {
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
