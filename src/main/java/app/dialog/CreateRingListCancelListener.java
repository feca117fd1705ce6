/*
 * On a cancel click, tells the dialog's callback first and then closes the dialog.
 */
package app.dialog;

import android.view.View;

public class CreateRingListCancelListener implements View.OnClickListener {
    public final CreateRingListDialog dialog;

    public CreateRingListCancelListener(CreateRingListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // No null check here, so the dialog must be built with a non-null callback.
        this.dialog.callback.onCancel();
        this.dialog.dialog.dismiss();
    }
}
