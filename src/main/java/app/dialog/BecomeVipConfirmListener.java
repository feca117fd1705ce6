/*
 * Handles the VIP dialog's confirm click: it marks the dialog as deliberately dismissed, turns on
 * the owning activity's trial flag, submits its order, then closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.music.qishui.activity.BecomeVipActivityNew;

public class BecomeVipConfirmListener implements View.OnClickListener {
    public final VipInfoDialog becomeVipDialog;

    public BecomeVipConfirmListener(VipInfoDialog becomeVipDialog) {
        this.becomeVipDialog = becomeVipDialog;
    }

    @Override
    public void onClick(View v) {
        // Set before dismiss() so BecomeVipDismissListener sees true and does not finish the
        // activity.
        this.becomeVipDialog.dismissed = true;
        // The dialog's listener must be a BecomeVipActivityCallback, or this cast throws
        // ClassCastException.
        BecomeVipActivityNew becomeVipActivity = ((BecomeVipActivityNew.BecomeVipActivityCallback)this.becomeVipDialog.listener).activity;
        becomeVipActivity.trialFlag = true;
        becomeVipActivity.submitOrder();
        this.becomeVipDialog.dialog.dismiss();
    }
}
