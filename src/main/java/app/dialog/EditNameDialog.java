/*
 * Shows a full-width dialog with a text field for editing a name, prefilled with the initial text,
 * and reports through EditNameDialogCallback. The constructor builds and shows everything at once.
 * It derives the heading and the input hint from the title by prefixing fixed text. It wires the
 * confirm and cancel views to InputConfirmListener and CancelClickListener, both given this
 * instance. Finally it holds the Back key while still letting an outside tap dismiss the dialog.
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
import android.widget.EditText;
import android.widget.TextView;

import com.music.qishui.R;

import common.text.TextBuilders;

public class EditNameDialog {
    public EditText inputEdit;
    public TextView confirmView, cancelView;
    public Dialog dialog;
    public View contentView;
    public EditNameDialogCallback callback;
    public Context context;
    public String initialText;
    public String title;

    /**
     * No cancel listener is set here, so a dismissal by tapping outside reaches neither method.
     */
    public interface EditNameDialogCallback {
        void onConfirm(String name);

        void onCancel();
    }

    public EditNameDialog(Context context, String title, String initialText, EditNameDialogCallback callback) {
        this.initialText = initialText;
        this.callback = callback;
        this.context = context;
        this.title = title;
        dialog = new Dialog(this.context, 2131886628);
        contentView = LayoutInflater.from(this.context).inflate(2131492959, null);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        inputEdit = contentView.findViewById(R.id.edit_name);
        TextView textView = contentView.findViewById(R.id.title);
        // The heading and the hint both depend on the title; with a null or empty title neither is
        // set and the layout defaults stay. For title "A", the heading becomes "修改A" and the hint
        // "请输入铃单A".
        if (!TextUtils.isEmpty(this.title)) {
            textView.setText(TextBuilders.newBuilder("修改").append(this.title).toString());
            inputEdit.setHint(TextBuilders.newBuilder("请输入铃单").append(this.title).toString());
        }
        // The field is prefilled only for non-empty initial text; otherwise the layout's content
        // and the hint remain.
        if (!TextUtils.isEmpty(this.initialText)) {
            inputEdit.setText(this.initialText);
        }
        cancelView = contentView.findViewById(R.id.cancel_view);
        confirmView = contentView.findViewById(R.id.confirm_view);
        confirmView.setOnClickListener(new InputConfirmListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
        // As in ConfirmDialog, show() runs before setContentView, so the content is placed on an
        // already visible window.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Allowing the outside tap makes the dialog cancelable again, so Back is held here.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
}
