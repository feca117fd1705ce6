/*
 * Receives the reward video load result for AdDialog.showRewardVideo. A failed load, or a loaded
 * ad whose mediation manager is not ready, reports error, dismisses the loading dialog and still
 * downloads the stored resource. In those paths the download goes ahead when the ad fails. A ready
 * ad gets a RewardInteractionListener and is shown on the owner's context, which must be an
 * Activity.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAdLoadListener implements TTAdNative.RewardVideoAdListener {
    public final AdDialog owner;

    public RewardAdLoadListener(AdDialog adDialog) {
        this.owner = adDialog;
    }

    @Override
    public void onError(int code, String message) {
        // Order on failure: error callback, then the loading dialog closes, then the download
        // starts from the fields stored by showRewardVideo.
        if (this.owner.callback != null)
            this.owner.callback.error();
        if (this.owner.loadingDialog != null)
            this.owner.loadingDialog.dialog.dismiss();
        // 资源下载
        if (!TextUtils.isEmpty(this.owner.resourcePath))
            this.owner.download(this.owner.resourcePath, this.owner.actionType, this.owner.actionExtra);
    }

    @Override
    public void onRewardVideoCached() {}

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {}

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Stored on the owner before the listener is attached, because RewardInteractionListener
        // reads owner.rewardAd in its callbacks.
        this.owner.rewardAd = ad;
        // A loaded but unready ad is treated like a load error: the error callback runs, the
        // loading dialog closes, then the download.
        if (!this.owner.rewardAd.getMediationManager().isReady()) {
            if (this.owner.callback != null)
                this.owner.callback.error();
            if (this.owner.loadingDialog != null)
                this.owner.loadingDialog.dialog.dismiss();
            // 资源下载
            if (!TextUtils.isEmpty(this.owner.resourcePath))
                this.owner.download(this.owner.resourcePath, this.owner.actionType, this.owner.actionExtra);
            return;
        }
        this.owner.rewardAd.setRewardAdInteractionListener(new RewardInteractionListener(this.owner));
        this.owner.rewardAd.showRewardVideoAd((Activity) this.owner.context);
    }
}
