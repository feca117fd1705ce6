/*
 * Builds a full-width dialog with a name field, a live length counter, and cancel and confirm
 * buttons for creating a ring list. Confirm passes the name to CreateRingListConfirmListener,
 * which calls the server; success reaches CreateRingListResponseListener, which calls onCreated
 * and closes the dialog. Cancel calls onCancel and then closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class CreateRingListDialog {
    /**
     * Must be non-null for the cancel path, which calls it unchecked; the success path checks it
     * for null.
     */
    public CreateRingListCallback callback;
    public Context context;
    public View view;
    public Dialog dialog;
    public TextView cancelButton;
    public TextView confirmButton;
    public EditText nameInput;

    public CreateRingListDialog(Context context, CreateRingListCallback callback) {
        this.callback = callback;
        this.context = context;

        this.dialog = new Dialog(this.context, 2131886628);
        this.view = LayoutInflater.from(this.context).inflate(2131492950, null);

        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        TextView maxWordCountView = view.findViewById(2131297695);
        this.nameInput = view.findViewById(2131296520);
        // The watcher reads nameInput through this object, so the field is assigned before the
        // watcher is added.
        this.nameInput.addTextChangedListener(new NameLengthWatcher(this, maxWordCountView));
        this.cancelButton = view.findViewById(2131297678);
        this.confirmButton = view.findViewById(2131297788);
        this.confirmButton.setOnClickListener(new CreateRingListConfirmListener(this));
        this.cancelButton.setOnClickListener(new CreateRingListCancelListener(this));
        // The content view is set after show(), and the cancel rules are applied after that.
        this.dialog.show();
        this.dialog.setContentView(view);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(true);
        // Allowing the outside tap makes the dialog cancelable again, so Back is held here.
        this.dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * onCancel fires from the cancel button; onCreated fires after the server reports a successful
     * create.
     */
    public interface CreateRingListCallback {
        void onCancel();
        void onCreated();
    }
}
