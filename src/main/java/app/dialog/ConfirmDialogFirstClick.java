package app.dialog;

import android.view.View;

public class ConfirmDialogFirstClick implements View.OnClickListener{
    public final ConfirmDialog dialog;
    public ConfirmDialogFirstClick(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    public void onClick(View view) {
        dialog.callback.onConfirm();
        dialog.dialog.dismiss();
    }

}
