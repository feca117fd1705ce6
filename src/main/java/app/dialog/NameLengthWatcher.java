/*
 * Keeps a counter TextView in step with the ring-list name field, writing the current length over
 * a fixed limit of 12 after every edit.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

public class NameLengthWatcher implements TextWatcher {
    public final CreateRingListDialog dialog;
    public final TextView countView;

    public NameLengthWatcher(CreateRingListDialog dialog, TextView countView) {
        this.dialog = dialog;
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text is read from the dialog's field, not from s. Example: "abc" shows 3/12 and an empty
        // field shows 0/12; lengths above 12 are shown as they are and are not blocked.
        if(TextUtils.isEmpty(this.dialog.nameInput.getText().toString())) {
            this.countView.setText("0/12");
        }
        else {
            this.countView.setText(this.dialog.nameInput.getText().toString().length() + "/12");
        }
    }
}
