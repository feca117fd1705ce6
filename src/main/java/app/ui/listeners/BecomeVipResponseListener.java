/*
 * Receives a list of MemberBean packages from a network request and copies each one into the
 * activity's public vipPackages list. It then rebinds the adapter, preselects the first entry and
 * refreshes the price display. The activity must have created vipPackages and adapter before the
 * response arrives, because this listener writes straight into them.
 */
package app.ui.listeners;

import com.music.qishui.activity.BecomeVipNewActivity;
import com.music.qishui.bean.VipPackageInfo;
import com.music.qishui.net.interceptors.OnResponseListener;

import com.calsalix.lib_trackz.bean.MemberBean;

import java.util.List;

import app.util.AppUtils;

/**
 * Fills the VIP package list from the server's packages (TrackManager's MemberBean list) and refreshes the price view.
 */
public class BecomeVipResponseListener implements OnResponseListener {

    public final BecomeVipNewActivity activity;

    public BecomeVipResponseListener(BecomeVipNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        List<MemberBean> memberList = (List<MemberBean>) obj;
        // A null list leaves the screen untouched, and errors are ignored too.
        if (memberList != null) {
            for (MemberBean member : memberList) {
                // Converts between the two bean types with a JSON round trip rather than copying
                // fields one by one.
                VipPackageInfo vipPackage = AppUtils.fromJson(AppUtils.toJson(member), VipPackageInfo.class);
                this.activity.vipPackages.add(vipPackage);
            }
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
