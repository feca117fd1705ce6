/*
 * When the MediaPlayer finishes, tells the owning AdBannerHelper's custom feed video that playback
 * ended. It does nothing while customizeVideo is null.
 */
package app.ads;

import android.media.MediaPlayer;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AdBannerHelper owner;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        TTFeedAd.CustomizeVideo customizeVideo = this.owner.customizeVideo;
        if (customizeVideo != null) {
            customizeVideo.reportVideoFinish();
        }
    }

    public VideoCompletionListener(AdBannerHelper adBannerHelper) {
        this.owner = adBannerHelper;
    }
}
