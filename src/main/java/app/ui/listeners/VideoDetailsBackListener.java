package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.VideoDetailsActivity;

/**
 * Closes the details screen the same way the system back button does, through the activity the
 * adapter holds.
 */
public class VideoDetailsBackListener implements View.OnClickListener {
    public final VideoDetailsActivity.VideoAdapter detailsHolder;
    public VideoDetailsBackListener(VideoDetailsActivity.VideoAdapter detailsHolder) {
        this.detailsHolder = detailsHolder;
    }

    @Override
    public void onClick(View view) {
        detailsHolder.activity.onBackPressed();
    }
}
