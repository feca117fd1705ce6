package app.ui.listeners;

import android.media.MediaPlayer;

import com.music.qishui.activity.BecomeVipNewActivity;

/**
 * Listener that loops the background video when it completes playback.
 * Continuously restarts the video to create an infinite loop effect.
 */
public class VideoLoopListener implements MediaPlayer.OnCompletionListener {

    private final BecomeVipNewActivity activity;

    /**
     * Creates a new VideoLoopListener with reference to the hosting activity.
     * @param activity The BecomeVipNewActivity instance that contains the video
     */
    public VideoLoopListener(BecomeVipNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when video playback is completed.
     * Seeks to the beginning of the video and starts playback again to create a loop.
     *
     * @param mp The MediaPlayer object that reached the end of the video
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // 视频播放完成后，重新开始播放
        activity.videoView.seekTo(0);
        activity.videoView.start();
    }
}
