package app.ui.listeners;

import android.util.Log;

import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.bean.VipPackageInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

import com.calsalix.lib_trackz.bean.MemberBean;

import java.util.List;

import app.util.AppUtils;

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
     * Reads each VIP package of the list into a VipPackageInfo and updates the adapter.
     *
     * @param data The response data, the list of VIP packages (MemberBean)
     */
    @Override
    public void onSuccess(Object data) {
        Log.d("BecomeVipActivityNew", "getMemberDetail: +onSuccess");
        List<MemberBean> memberList = (List<MemberBean>) data;
        if (memberList != null) {
            for (MemberBean member : memberList) {
                String packageItem = AppUtils.toJson(member);
                VipPackageInfo vipPackageData = AppUtils.fromJson(packageItem, VipPackageInfo.class);
                Log.d("BecomeVipActivityNew", "onSuccess: " + vipPackageData.toString());
                // Entries are appended to vipPackages without clearing it first, so a repeated
                // response duplicates packages.
                activity.vipPackages.add(vipPackageData);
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
