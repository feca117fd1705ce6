/*
 * Handles the exit-game popup's cancel button: it records a tracking event, dismisses the dialog,
 * then passes the click to the dialog's cancel listener if one is set.
 */
package task.exit.popup;

import android.view.View;

import sdk.reward.task.web.helper.AppHelper;

public class CancelClickListener implements View.OnClickListener {
    public final ExitGameDialog dialog;

    public CancelClickListener(ExitGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppHelper.trackEvent(dialog.getContext(), "EXIT_GAME_POPUP_CANCEL_BUTTON");
        dialog.dismiss();
        if (dialog.listeners.cancelListener != null) {
            dialog.listeners.cancelListener.onClick(v);
        }
    }
}
