/*
 * Receives the server result for creating a ring list: on success it shows a toast, calls the
 * dialog's onCreated callback and closes the dialog; errors leave the dialog open with no message.
 */
package app.dialog;

import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class CreateRingListResponseListener implements OnResponseListener {
    public final CreateRingListDialog dialog;

    public CreateRingListResponseListener(CreateRingListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        AppUtils.showToast(this.dialog.context, "新建铃单成功！");

        if(this.dialog.callback != null) {
            this.dialog.callback.onCreated();
        }

        if(this.dialog.dialog != null) {
            this.dialog.dialog.dismiss();
        }
    }

    @Override
    public void onError(String errorType, String errorCode, String errorMessage) {

    }
}
