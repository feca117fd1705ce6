/*
 * Requests storage permission with code 1 for the current video. currentPosition must be a valid
 * videoList index, because the lookup runs first and throws otherwise.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.VideoDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

public class VideoDetailsFirstTabClick implements View.OnClickListener{
    public final VideoDetailsActivity activity;

    public VideoDetailsFirstTabClick(VideoDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MediaDetailsInfo mediaDetailsInfo = activity.videoList.get(activity.currentPosition);
        activity.requestStoragePermission(1);
    }
}
