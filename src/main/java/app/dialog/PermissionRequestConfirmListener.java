/*
 * On confirm, closes the permission request dialog and loads the requested permissions onto
 * PlayMusicActivity's pending stack, then starts asking for them one at a time.
 */
package app.dialog;

import android.view.View;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.dialog.PermissionRequestDialog;

import app.ui.listeners.PlayMusicPermissionRequest;

import java.util.List;

public final class PermissionRequestConfirmListener implements View.OnClickListener {
    public final PermissionRequestDialog dialog;

    public PermissionRequestConfirmListener(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PermissionRequestDialog.RequestListener callback = dialog.listener;
        if (callback != null) {
            // The listener must be a PlayMusicPermissionRequest; its activity and permission list
            // drive the request.
            PlayMusicPermissionRequest request = (PlayMusicPermissionRequest) callback;
            PlayMusicActivity activity = request.activity;
            List permissions = request.permissions;
            // With permissions A, B, C, size starts at 3 and the loop pushes C, B, then A.
            int size = permissions.size();
            // Pushed in reverse so the first permission ends up on top of the stack.
            while (--size >= 0) {
                activity.pendingPermissions.push((String) permissions.get(size));
            }
            // Called after the stack is filled, so the first request can see every pending
            // permission.
            activity.requestNextPermission();
        }
    }
}
