/*
 * Shows the wrapped dialog when run, then stores it in OaidProvider.currentDialog, so that field
 * is set only after show() has been called.
 */
package task.exit.popup;

import android.app.Dialog;

import sdk.support.device.helper.OaidProvider;

public final class ShowDialogRunnable implements Runnable {
    public final Dialog dialog;

    public ShowDialogRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
        OaidProvider.currentDialog = dialog;
    }
}
