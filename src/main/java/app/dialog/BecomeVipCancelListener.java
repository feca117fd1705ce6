/*
 * Closes the VIP dialog's underlying Android dialog on a cancel click and leaves its dismissed
 * flag unset, which BecomeVipDismissListener checks.
 */
package app.dialog;

import android.view.View;

public class BecomeVipCancelListener implements View.OnClickListener {
    public final VipInfoDialog becomeVipDialog;

    public BecomeVipCancelListener(VipInfoDialog becomeVipDialog) {
        this.becomeVipDialog = becomeVipDialog;
    }

    @Override
    public void onClick(View v) {
        this.becomeVipDialog.dialog.dismiss();
    }
}
