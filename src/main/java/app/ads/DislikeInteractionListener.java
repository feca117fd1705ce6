/*
 * Reads owner.nativeAd when a reason is picked, so it acts on the ad the helper loaded last.
 */
package app.ads;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/** Removes the owner's banner when the user picks a reason in the ad's dislike dialog. */
public final class DislikeInteractionListener implements TTAdDislike.DislikeInteractionCallback {
    public final AdBannerHelper owner;

    public DislikeInteractionListener(AdBannerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // A null ad or an ad view already detached makes the pick a no-op, so a second selection
        // removes nothing.
        if (owner.nativeAd != null && owner.nativeAd.getAdView().getParent() instanceof ViewGroup) {
            ((ViewGroup) owner.nativeAd.getAdView().getParent()).removeView(owner.nativeAd.getAdView());
        }
    }

    @Override
    public void onCancel() {
    }
}
