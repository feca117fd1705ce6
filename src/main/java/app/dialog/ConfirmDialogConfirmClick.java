/*
 * Confirm-button listener for ConfirmDialog: it calls the owner's onConfirm callback, then
 * dismisses that dialog.
 */
package app.dialog;

import android.view.View;

public class ConfirmDialogConfirmClick implements View.OnClickListener{
    public final ConfirmDialog dialog;
    public ConfirmDialogConfirmClick(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    public void onClick(View view) {
        dialog.callback.onConfirm();
        dialog.dialog.dismiss();
    }

}
