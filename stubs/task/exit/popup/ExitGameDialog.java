package task.exit.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the DuoYou reward-task SDK's exit-game popup (not to be had here): a dialog with a
 * leave and a cancel button, each handing on to the listener set for it.
 */
public class ExitGameDialog extends Dialog {
    public final Listeners listeners = new Listeners();

    public ExitGameDialog(Context context) {
        super(context);
        LinearLayout buttons = new LinearLayout(context);
        Button leave = new Button(context);
        leave.setText("离开");
        leave.setOnClickListener(new LeaveClickListener(this));
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new CancelClickListener(this));
        buttons.addView(leave);
        buttons.addView(cancel);
        setContentView(buttons);
    }

    public static class Listeners {
        public View.OnClickListener leaveListener;
        public View.OnClickListener cancelListener;
    }
}
