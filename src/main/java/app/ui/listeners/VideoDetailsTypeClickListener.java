/*
 * Click handler that reaches the video details activity through its VideoAdapter and calls
 * requestStoragePermission(0). It is the video counterpart of ImageDetailsTypeClickListener, which
 * calls checkAndSave(2) instead.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.VideoDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

public class VideoDetailsTypeClickListener implements View.OnClickListener {
    public final VideoDetailsActivity.VideoAdapter adapter;
    public final MediaDetailsInfo info;
    public VideoDetailsTypeClickListener(VideoDetailsActivity.VideoAdapter adapter, MediaDetailsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View view) {
        adapter.activity.requestStoragePermission(0);
    }
}
