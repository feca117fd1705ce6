/*
 * Handles a reward video as it is shown. On show it reports the event, closes the loading dialog
 * and starts AdDialog's repeating hint toast. onRewardArrived stores validity in owner.rewarded.
 * On close that flag picks between success plus download and a reminder toast. A playback error is
 * handled like a failed load: error, dismiss, then download.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.util.AppUtils;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdDialog owner;

    public RewardInteractionListener(AdDialog adDialog) {
        this.owner = adDialog;
    }

    @Override
    public void onAdShow() {
        // Passes getShowEcpm, 3, and then 0 for show or 1 for click, to AppUtils.reportAdEvent.
        if(this.owner.rewardAd.getMediationManager() != null)
            AppUtils.reportAdEvent(null, this.owner.rewardAd.getMediationManager().getShowEcpm(), 3, 0);
        if (this.owner.loadingDialog != null){
            this.owner.loadingDialog.dialog.dismiss();
        }
        // Starts the toast and timer loop, which ends once adClosed or rewarded is true.
        AdDialog.showToast(this.owner);
    }

    @Override
    public void onAdVideoBarClick() {
        if(this.owner.rewardAd.getMediationManager() != null)
            AppUtils.reportAdEvent(null, this.owner.rewardAd.getMediationManager().getShowEcpm(), 3, 1);
    }

    @Override
    public void onAdClose() {
        // With rewarded true and a path, success runs and then the download. With rewarded false
        // and a path, only the reminder toast shows and callback isn't called.
        if (this.owner.rewarded && this.owner.callback != null)
            this.owner.callback.success();

        if (!TextUtils.isEmpty(this.owner.resourcePath) && this.owner.rewarded)
            this.owner.download(this.owner.resourcePath, this.owner.actionType, this.owner.actionExtra);
        // 未看完广告时提示
        else if (!TextUtils.isEmpty(this.owner.resourcePath))
            AppUtils.showToast(this.owner.context, "开发不易,请先看完广告支持哦！~");
        // Set after the decision so the timer's next onFinish shows no new toast. The toast
        // already showing is cancelled right away.
        this.owner.adClosed = true;
        if (this.owner.toast != null)
            this.owner.toast.cancel();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
        if (this.owner.callback != null)
            this.owner.callback.error();
        if (this.owner.loadingDialog != null)
            this.owner.loadingDialog.dialog.dismiss();
        // 资源下载
        if (!TextUtils.isEmpty(this.owner.resourcePath))
            this.owner.download(this.owner.resourcePath, this.owner.actionType, this.owner.actionExtra);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
    }

    @Override
    public void onSkippedVideo() {}

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        Log.e("Wallpaper", "reward onRewardArrived:" + isRewardValid);
        // Overwritten on each call, so a later invalid report sets it back to false.
        this.owner.rewarded = isRewardValid;
    }
}
