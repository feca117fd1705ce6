/*
 * Confirm handler that requests both external storage permissions at once. Android delivers the
 * answer to the activity's onRequestPermissionsResult with request code 10001, which tells this
 * request apart from others.
 */
package app.ui.listeners;

import androidx.core.app.ActivityCompat;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.dialog.PermissionCheckDialog;

public final class PlayMusicStoragePermission implements PermissionCheckDialog.ConfirmListener {
    public final PlayMusicActivity activity;
    public PlayMusicStoragePermission(PlayMusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onConfirm() {
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                10001);
    }
}
