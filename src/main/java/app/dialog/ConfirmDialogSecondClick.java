package app.dialog;

import android.view.View;

public class ConfirmDialogSecondClick implements View.OnClickListener{
    public final ConfirmDialog dialog;
    public ConfirmDialogSecondClick(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    public void onClick(View view) {
        dialog.callback.onCancel();
        dialog.dialog.dismiss();
    }

}
