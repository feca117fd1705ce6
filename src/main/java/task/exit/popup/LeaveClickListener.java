/*
 * Handles the exit-game popup's leave button in the same order as cancel: record the event,
 * dismiss the dialog, then call the leave listener, if set, with the clicked view.
 */
package task.exit.popup;

import android.view.View;

import sdk.reward.task.web.helper.AppHelper;

public class LeaveClickListener implements View.OnClickListener {
    public final ExitGameDialog dialog;

    public LeaveClickListener(ExitGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppHelper.trackEvent(dialog.getContext(), "EXIT_GAME_POPUP_LEAVE_BUTTON");
        dialog.dismiss();
        if (dialog.listeners.leaveListener != null) {
            dialog.listeners.leaveListener.onClick(v);
        }
    }
}
