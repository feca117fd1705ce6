/*
 * Opens the ad's dislike dialog when the view is clicked, and attaches a
 * DislikeInteractionListener bound to the owning AdBannerHelper to take the user's choice.
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeClickListener implements View.OnClickListener {
    public final TTAdDislike dislike;
    public final AdBannerHelper owner;

    @Override
    public final void onClick(View view) {
        dislike.showDislikeDialog();
        dislike.setDislikeInteractionCallback(new DislikeInteractionListener(owner));
    }

    public DislikeClickListener(TTAdDislike dislike, AdBannerHelper owner) {
        this.dislike = dislike;
        this.owner = owner;
    }
}
