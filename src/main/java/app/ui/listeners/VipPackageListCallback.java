package app.ui.listeners;

import android.util.Log;

import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.bean.VipPackageInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils2;

/**
 * Callback for VIP package list response in BecomeVipActivityNew.
 * Parses package data from API response and updates the UI.
 */
public class VipPackageListCallback implements OnResponseListener {

    private final BecomeVipActivityNew activity;

    /**
     * Creates a new VipPackageListCallback with reference to the hosting activity.
     * @param activity The BecomeVipActivityNew instance that will receive the package data
     */
    public VipPackageListCallback(BecomeVipActivityNew activity) {
        this.activity = activity;
    }

    /**
     * Handles error response from the server.
     * Logs the error for debugging purposes.
     *
     * @param errorCode The error code returned by the server
     * @param errorMessage The error message from the server
     * @param errorDetail Additional error details
     */
    @Override
    public void onError(String errorCode, String errorMessage, String errorDetail) {
        Log.d("BecomeVipActivityNew", "getMemberDetail: +onError");
    }

    /**
     * Handles successful response from the member detail API.
     * Parses VIP package information from JSON array and updates the adapter.
     *
     * @param data The response data, expected to be a JSONArray containing VIP package objects
     */
    @Override
    public void onSuccess(Object data) {
        Log.d("BecomeVipActivityNew", "getMemberDetail: +onSuccess");
        JSONArray jsonArray = (JSONArray) data;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonData = jsonArray.getJSONObject(i);
                    String packageItem = jsonData.toString();
                    VipPackageInfo vipPackageData = AppUtils2.fromJson(packageItem, VipPackageInfo.class);
                    Log.d("BecomeVipActivityNew", "onSuccess: " + vipPackageData.toString());
                    // Entries are appended to vipPackages without clearing it first, so a repeated
                    // response duplicates packages.
                    activity.vipPackages.add(vipPackageData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 默认选中第一个item
            activity.packageAdapter.selectedPosition = 0;
            activity.packageAdapter.notifyDataSetChanged();
            BecomeVipActivityNew.updatePriceText(activity, 0);
            // 更新adapter的数据
            activity.packageAdapter.setNewData(activity.vipPackages);
        }
    }
}
