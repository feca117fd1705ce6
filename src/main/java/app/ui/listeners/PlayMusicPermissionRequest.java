package app.ui.listeners;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.dialog.PermissionRequestDialog;

import java.util.List;

/**
 * Keeps the activity and the permissions it asks for together so a later permission answer can act
 * on both.
 */
public final class PlayMusicPermissionRequest implements PermissionRequestDialog.RequestListener {
    public final PlayMusicActivity activity;
    public final List permissions;
    public PlayMusicPermissionRequest(PlayMusicActivity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }
}
