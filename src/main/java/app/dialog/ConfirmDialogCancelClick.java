/*
 * Cancel-button listener for ConfirmDialog: it calls the owner's onCancel callback, then dismisses
 * that dialog.
 */
package app.dialog;

import android.view.View;

public class ConfirmDialogCancelClick implements View.OnClickListener{
    public final ConfirmDialog dialog;
    public ConfirmDialogCancelClick(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    public void onClick(View view) {
        dialog.callback.onCancel();
        dialog.dialog.dismiss();
    }

}
