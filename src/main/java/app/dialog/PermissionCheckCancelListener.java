/*
 * Closes the permission check dialog on a cancel click without calling its confirm listener.
 */
package app.dialog;

import android.view.View;

import com.music.qishui.dialog.PermissionCheckDialog;

public final class PermissionCheckCancelListener implements View.OnClickListener {
    public final PermissionCheckDialog dialog;

    public PermissionCheckCancelListener(PermissionCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
