package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.VideoDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

/**
 * Any click on this view requests storage permission with request type 0, whatever the info is.
 */
public class VideoDetailsTypeClickListener implements View.OnClickListener {
    public final VideoDetailsActivity.VideoAdapter holder;
    public final MediaDetailsInfo info;
    public VideoDetailsTypeClickListener(VideoDetailsActivity.VideoAdapter holder, MediaDetailsInfo info) {
        this.holder = holder;
        this.info = info;
    }
    @Override
    public void onClick(View view) {
        holder.activity.requestStoragePermission(0);
    }
}
