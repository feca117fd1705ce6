/*
 * Cancels the countdown timer of its CountdownDialog when the dialog closes and sets the field to
 * null, so a second dismiss finds no timer and does nothing.
 */
package app.dialog;

import android.content.DialogInterface;

public class CountdownDismissListener implements DialogInterface.OnDismissListener {
    public final CountdownDialog countdownDialog;

    public CountdownDismissListener(CountdownDialog countdownDialog) {
        this.countdownDialog = countdownDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.countdownDialog.countDownTimer != null) {
            this.countdownDialog.countDownTimer.cancel();
            this.countdownDialog.countDownTimer = null;
        }
    }
}
