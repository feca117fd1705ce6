/*
 * Requests storage permission with code 2 for the current video. Like the first tab handler, it
 * reads videoList at currentPosition first, so that index must be in range.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.VideoDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

public class VideoDetailsSecondTabClick implements View.OnClickListener{
    public final VideoDetailsActivity activity;

    public VideoDetailsSecondTabClick(VideoDetailsActivity detailsActivity){
        activity = detailsActivity;
    }
    @Override
    public void onClick(View view) {
        MediaDetailsInfo mediaDetailsInfo = activity.videoList.get(activity.currentPosition);
        activity.requestStoragePermission(2);
    }
}
