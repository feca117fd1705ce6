/*
 * Turns the server's ring-list response into RingListDetails objects and appends each one to the
 * ring list dialog's adapter in array order.
 */
package app.dialog;

import com.music.qishui.bean.RingListDetails;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AppUtils;

public class RingListLoadListener implements OnResponseListener {

    public final RingListDialog ringListDialog;

    public RingListLoadListener(RingListDialog ringListDialog) {
        this.ringListDialog = ringListDialog;
    }

    @Override
    public void onSuccess(Object data) {
        // The data must be a JSONArray; a null array adds nothing.
        JSONArray jsonArray = (JSONArray)data;

        if(jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                RingListDetails object = null;

                // An element that fails to read is logged and skipped while the rest still load,
                // and a null result from fromJson is skipped too.
                try {
                    object = AppUtils.fromJson(jsonArray.get(i).toString(), RingListDetails.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(object != null) {
                    this.ringListDialog.adapter.addData(object);
                }
            }
        }
    }

    @Override
    public void onError(String errorType, String errorCode, String errorMessage) {

    }
}
