/*
 * Finishes the VIP activity when its dialog closes, unless a confirm click has already set the
 * dismissed flag, so closing the offer any other way also leaves the screen.
 */
package app.dialog;

import android.content.DialogInterface;

import com.music.qishui.activity.BecomeVipActivityNew;

public class BecomeVipDismissListener implements DialogInterface.OnDismissListener {

    public final VipInfoDialog becomeVipDialog;

    public BecomeVipDismissListener(VipInfoDialog becomeVipDialog) {
        this.becomeVipDialog = becomeVipDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // False means the dialog closed without a confirm; the cast below needs a
        // BecomeVipActivityCallback listener.
        if(!this.becomeVipDialog.dismissed) {
            ((BecomeVipActivityNew.BecomeVipActivityCallback) this.becomeVipDialog.listener).activity.finish();
        }
    }
}
