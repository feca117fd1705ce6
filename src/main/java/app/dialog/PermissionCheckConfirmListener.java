/*
 * On confirm, calls the dialog's optional ConfirmListener and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.music.qishui.dialog.PermissionCheckDialog;

public final class PermissionCheckConfirmListener implements View.OnClickListener {
    public final PermissionCheckDialog dialog;

    public PermissionCheckConfirmListener(PermissionCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before dismiss, while the dialog is still showing.
        PermissionCheckDialog.ConfirmListener callback = dialog.listener;
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
