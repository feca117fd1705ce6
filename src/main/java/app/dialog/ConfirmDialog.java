/*
 * Builds and immediately shows a full-width confirmation dialog with a title and confirm and
 * cancel buttons, and reports the choice through ConfirmDialogCallback. The constructor does all
 * the work. It inflates the layout and sets the title only when it is non-empty. It wires the
 * buttons to ConfirmDialogCancelClick and ConfirmDialogConfirmClick, which reach the callback and
 * dialog through this object's public fields. Each button calls its callback method first and then
 * dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.music.qishui.R;

public class ConfirmDialog {
    public String title;
    public Dialog dialog;
    public View contentView;
    public Button confirmButton, cancelButton;
    public ConfirmDialogCallback callback;
    public Context context;
    /**
     * No cancel listener is set here, so a dismissal by tapping outside calls neither method.
     */
    public interface ConfirmDialogCallback {
        void onConfirm();
        void onCancel();
    }
    public ConfirmDialog(Context context, String title, ConfirmDialogCallback callback) {
        this.title = title;
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(this.context, 2131886628);
        contentView = LayoutInflater.from(this.context).inflate(2131492963, null);
        TextView titleView = contentView.findViewById(R.id.title);
        Window dialogWindow = dialog.getWindow();
        // Zero decor padding plus a MATCH_PARENT width let the content span the full screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        TextView textView = contentView.findViewById(2131297690);
        confirmButton = contentView.findViewById(R.id.button_confirm);
        cancelButton = contentView.findViewById(R.id.button_cancel);
        // With a null or empty title, the layout's own text stays in the text view.
        if (!TextUtils.isEmpty(this.title)) {
            textView.setText(this.title);
        }
        cancelButton.setOnClickListener(new ConfirmDialogCancelClick(this));
        confirmButton.setOnClickListener(new ConfirmDialogConfirmClick(this));
        // The dialog is shown before its content view and cancel flags are set, so those calls act
        // on a window that is already visible.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Allowing the outside tap makes the dialog cancelable again, so Back is held here.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
}
