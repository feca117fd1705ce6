// Stand-in for the Pangle ad SDK class TTRewardVideoAd, written for this project's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A reward video that plays to the end at once, with the reward granted. */
public final class TTRewardVideoAd {
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Show, reward arrived, reward verified, video complete, close: all before returning. */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        l.onAdShow();
        // The reward always arrives valid; the SDK grants it only when the user earns it.
        l.onRewardArrived(true, 0, new Bundle());
        l.onRewardVerify(true, 0, "", 0, "");
        l.onVideoComplete();
        l.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
