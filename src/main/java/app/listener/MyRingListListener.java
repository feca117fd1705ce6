/*
 * Turns a JSON array response into RingListDetails objects and appends each one to MyFragment's
 * ring list adapter, without clearing what is already there.
 */
package app.listener;

import com.music.qishui.bean.RingListDetails;
import com.music.qishui.fragment.MyFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AppUtils;

public class MyRingListListener implements OnResponseListener {

    public final MyFragment fragment;

    public MyRingListListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONArray array = (JSONArray) obj;
        // A null response adds nothing.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                RingListDetails details = null;
                try {
                    // Each element is turned back into JSON text and parsed on its own.
                    details = AppUtils.fromJson(array.get(i).toString(), RingListDetails.class);
                } catch (JSONException e) {
                    // An element that can't be read is skipped, and the rest are still added.
                    e.printStackTrace();
                }
                // A null parse result is skipped as well.
                if (details != null) {
                    fragment.ringListAdapter.addData(details);
                }
            }
        }
    }

    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {

    }
}
