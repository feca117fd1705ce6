package app.ui.listeners;

import com.music.qishui.activity.BecomeVipNewActivity;
import com.music.qishui.bean.VipPackageInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AppUtils2;

/**
 * Fills the VIP package list from the server's JSON array and refreshes the price view.
 */
public class BecomeVipResponseListener implements OnResponseListener {

    public final BecomeVipNewActivity activity;

    public BecomeVipResponseListener(BecomeVipNewActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONArray jsonArray = (JSONArray) obj;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                try {
                    // A malformed entry is logged and skipped, so the list can end up shorter than
                    // the array.
                    VipPackageInfo vpi = AppUtils2.fromJson(jsonArray.getJSONObject(i).toString(), VipPackageInfo.class);
                    this.activity.vipPackages.add(vpi);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Selection is reset to the first package after every load; a null response leaves the
            // screen untouched.
            this.activity.adapter.setNewData(this.activity.vipPackages);
            this.activity.adapter.selectedPosition = 0;
            this.activity.adapter.notifyDataSetChanged();
            this.activity.updatePriceDisplay();
        }
    }

    @Override
    public void onError(String code, String message, String result) {

    }
}
