/*
 * Deferred agree step. When run, it reports agreement through the dialog's callback if one is set.
 * It then dismisses the dialog only if it exists and is still showing, so a dialog that is already
 * closed is left alone.
 */
package app.privacy;

import android.app.Dialog;

public class ConfirmRunnable implements Runnable {
    public final PrivacyDialog dialog;

    public ConfirmRunnable(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        PrivacyDialog.PrivacyCallback privacyCallback = this.dialog.callback;
        if (privacyCallback != null) {
            privacyCallback.onAgree();
        }
        Dialog shownDialog = this.dialog.dialog;
        if (shownDialog != null && shownDialog.isShowing()) {
            this.dialog.dialog.dismiss();
        }
    }
}
