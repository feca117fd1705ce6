/*
 * Handles the server result of adding a track to a ring list: on success it shows a toast naming
 * the ring list at the adapter's selected row and closes the ring list dialog; errors are ignored
 * and leave it open.
 */
package app.dialog;

import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;
import common.text.TextBuilders;

public class RingAddedListener implements OnResponseListener {
    public final RingListDialog ringListDialog;

    public RingAddedListener(RingListDialog ringListDialog) {
        this.ringListDialog = ringListDialog;
    }

    @Override
    public void onSuccess(Object data) {
        // Assumes the adapter's selectedPosition points at a valid entry of data when the
        // response arrives.
        AppUtils.showToast(this.ringListDialog.context, TextBuilders.newBuilder("已添加到").append(this.ringListDialog.adapter.data.get(this.ringListDialog.adapter.selectedPosition).getRingtoneName()).toString());

        // Checks the dialog for null before dismissing, as the create-ring-list response does.
        if(this.ringListDialog.dialog != null) {
            this.ringListDialog.dialog.dismiss();
        }
    }

    @Override
    public void onError(String errorType, String errorCode, String errorMessage) {

    }
}
