/*
 * Reads the typed name on a confirm click and, when it is non-empty, asks the server to create a
 * ring list with it; the dialog closes only from the response listener.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import com.music.qishui.net.ServerApi;

import app.util.AppUtils;

public class CreateRingListConfirmListener implements View.OnClickListener {
    public final CreateRingListDialog dialog;

    public CreateRingListConfirmListener(CreateRingListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = this.dialog.nameInput.getText().toString();

        // An empty name shows a toast and sends no request, so the dialog stays open; a name of
        // only spaces is not empty here and is sent.
        if(TextUtils.isEmpty(name)) {
            AppUtils.showToast(this.dialog.context, "请输入铃单名称");
        }
        else {
            ServerApi.createRingList(name, new CreateRingListResponseListener(this.dialog));
        }
    }
}
