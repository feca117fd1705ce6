/*
 * Handler for the refuse button. On click it reports refusal through the dialog's callback when
 * one is set. It then dismisses the underlying dialog, but only if that dialog exists and is still
 * showing.
 */
package app.privacy;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public CancelClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialog.PrivacyCallback privacyCallback = dialog.callback;
        if (privacyCallback != null) {
            privacyCallback.onRefuse();
        }
        Dialog shownDialog = dialog.dialog;
        if (shownDialog != null && shownDialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }
}
