/*
 * Handles events of the ad shown by AdDialog.showFullScreenAd. Show and click are passed to
 * AppUtils.reportAdEvent with the owner's getShowEcpm value, 4, and then 0 for show or 1 for
 * click. Closing calls ExpiryChecker.removeFlag for the key set before loading, then reports
 * success. Completion and skip are ignored.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.data.ExpiryChecker;
import app.util.AppUtils;

public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdDialog owner;

    public FullScreenInteractionListener(AdDialog adDialog) {
        this.owner = adDialog;
    }

    @Override
    public void onAdShow() {
        if(this.owner.fullScreenAd.getMediationManager() != null)
            AppUtils.reportAdEvent(null, this.owner.fullScreenAd.getMediationManager().getShowEcpm(), 4, 0);
    }

    @Override
    public void onAdVideoBarClick() {
        if(this.owner.fullScreenAd.getMediationManager() != null)
            AppUtils.reportAdEvent(null, this.owner.fullScreenAd.getMediationManager().getShowEcpm(), 4, 1);
    }

    @Override
    public void onAdClose() {
        ExpiryChecker.removeFlag(((Activity) owner.context).getLocalClassName());
        if (this.owner.callback != null)
            this.owner.callback.success();
    }

    @Override
    public void onVideoComplete() {}

    @Override
    public void onSkippedVideo() {}
}
