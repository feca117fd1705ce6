/*
 * Click handler that reaches the video details activity through its adapter and calls
 * onBackPressed, so the tap acts like the system back action.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.VideoDetailsActivity;

public class VideoDetailsBackListener implements View.OnClickListener {
    public final VideoDetailsActivity.VideoAdapter adapter;
    public VideoDetailsBackListener(VideoDetailsActivity.VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.onBackPressed();
    }
}
