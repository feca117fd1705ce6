/*
 * Gates one feed-ad request on membership, SDK init and the app config. When the ad loads, its
 * view replaces the container's content and the ad is kept in nativeAd, where
 * DislikeInteractionListener reads it to take the view down. The callback is read when each
 * outcome arrives, so set it before loadBanner to hear every result.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.music.qishui.MyApplication;

import app.callback.ResultListener;
import app.data.AppPrefs;

import java.util.List;

/**
 * Loads a feed ad into a container as a banner: not for members, and only when the server's
 * feed-ad switch and the ad SDK allow it. The callback hears whether one is showing.
 */
public class AdBannerHelper {
    public final Activity activity;
    public ResultListener callback;
    public TTFeedAd nativeAd;
    public TTFeedAd.CustomizeVideo customizeVideo;
    public VideoView videoView;

    public AdBannerHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(FrameLayout container) {
        // A null user counts as not a member; only a member status of exactly "1" skips the ad.
        boolean member = MyApplication.getUserInfo() != null && "1".equals(MyApplication.getUserInfo().getMemberStatus());
        // Any one of these three conditions ends here with error() and sends no request.
        if (member || !TTAdSdk.isInitSuccess() || !AppPrefs.getAppConfig(activity).canShowFeedAd()) {
            if (callback != null) {
                callback.error();
            }
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // One ad is asked for, under the info-stream code ID from the ad config.
        adNative.loadFeedAd(new AdSlot.Builder()
                .setCodeId(AppPrefs.getAdConfig(activity).getInfoStreamId())
                .setAdCount(1)
                .build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.error();
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list goes through onError, so the callback hears error() as on a
                // failed load.
                if (ads == null || ads.isEmpty()) {
                    onError(0, "no ad");
                    return;
                }
                // Only the first ad is used; the request asks for one anyway.
                nativeAd = ads.get(0);
                customizeVideo = nativeAd.getCustomVideo();
                // Clearing first means a second load replaces the banner rather than stacking a
                // second ad view.
                container.removeAllViews();
                container.addView(nativeAd.getAdView());
                TTAdDislike dislike = nativeAd.getDislikeDialog(activity);
                // The click handler is set on the container, not the ad view, and gets the ad's
                // dislike dialog together with this helper.
                container.setOnClickListener(new DislikeClickListener(dislike, AdBannerHelper.this));
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }
}
