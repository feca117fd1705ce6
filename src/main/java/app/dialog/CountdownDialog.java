/*
 * Shows a full-width, non-cancelable dialog from a layout and closes it on its own when a
 * ten-second timer ends. The timer ticks every second, but onTick does nothing and only onFinish
 * acts. A CountdownDismissListener cancels and clears the timer when the dialog closes by any
 * route, so an early dismiss stops the countdown.
 */
package app.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CountdownDialog {
    public Context context;
    public CountDownTimer countDownTimer;
    public View view;
    public android.app.Dialog dialog;

    public CountdownDialog(Context context) {
        this.context = context;
        // Closes the dialog automatically after ten seconds.
        this.countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            // Guards against a null dialog field before dismissing.
            public void onFinish() {
                if(CountdownDialog.this.dialog != null) {
                    CountdownDialog.this.dialog.dismiss();
                }
            }
        };

        this.dialog = new android.app.Dialog(this.context, 2131886628);
        this.view = LayoutInflater.from(this.context).inflate(2131492962, null);

        Window dialogWindow = this.dialog.getWindow();
        // Zero decor padding plus a MATCH_PARENT width lets the dialog span the full screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        this.dialog.show();
        this.dialog.setContentView(this.view);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);

        this.dialog.setOnDismissListener(new CountdownDismissListener(this));

        // The timer starts last, after the dismiss listener is in place, so a dismiss at any later
        // point cancels it.
        this.countDownTimer.start();
    }
}
