package app.privacy;

import android.app.Dialog;
import android.view.View;

/**
 * Refuse button handler: tells the callback about the refusal before closing the dialog, so the
 * callback runs even if nothing is showing.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public CancelClickListener(PrivacyDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialog privacyDialog = this.dialog;
        PrivacyDialog.PrivacyCallback privacyCallback = privacyDialog.callback;
        if (privacyCallback != null) {
            privacyCallback.onRefuse();
        }
        // Dismisses only a dialog that exists and is still showing.
        Dialog shownDialog = privacyDialog.dialog;
        if (shownDialog != null && shownDialog.isShowing()) {
            privacyDialog.dialog.dismiss();
        }
    }
}
