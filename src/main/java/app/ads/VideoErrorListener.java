/*
 * Reports a MediaPlayer error to the owning AdBannerHelper's custom feed video, with the
 * videoView's current position and the what and extra codes. It returns false in both branches, so
 * MediaPlayer treats the error as unhandled and also calls the completion listener.
 */
package app.ads;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final AdBannerHelper owner;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        TTFeedAd.CustomizeVideo customizeVideo = this.owner.customizeVideo;
        if (customizeVideo == null) {
            return false;
        }
        VideoView videoView = this.owner.videoView;
        customizeVideo.reportVideoError(videoView.getCurrentPosition(), what, extra);
        return false;
    }

    public VideoErrorListener(AdBannerHelper adBannerHelper) {
        this.owner = adBannerHelper;
    }
}
