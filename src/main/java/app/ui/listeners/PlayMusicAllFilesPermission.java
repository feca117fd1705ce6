/*
 * Confirm handler that opens the system screen for all-files access. The intent carries no package
 * URI, so the screen is not narrowed to this app.
 */
package app.ui.listeners;

import android.content.Intent;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.dialog.PermissionCheckDialog;

public final class PlayMusicAllFilesPermission implements PermissionCheckDialog.ConfirmListener {
    public final PlayMusicActivity activity;
    public PlayMusicAllFilesPermission(PlayMusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onConfirm() {
        activity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
    }
}
