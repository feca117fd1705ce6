package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeClickListener implements View.OnClickListener {
    public final TTAdDislike dislike;
    public final AdBannerHelper owner;

    @Override
    public final void onClick(View view) {
        TTAdDislike tTAdDislike = this.dislike;
        AdBannerHelper adBannerHelper = this.owner;
        tTAdDislike.showDislikeDialog();
        // The callback is attached after the dialog is shown, and every click creates a new
        // listener bound to owner.
        tTAdDislike.setDislikeInteractionCallback(new DislikeInteractionListener(adBannerHelper));
    }

    public DislikeClickListener(TTAdDislike tTAdDislike, AdBannerHelper adBannerHelper) {
        this.dislike = tTAdDislike;
        this.owner = adBannerHelper;
    }
}
