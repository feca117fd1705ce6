package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

/**
 * The saved info is not used; 0 selects the first save action.
 */
public class ImageDetailsFirstClick implements View.OnClickListener{
    public final ImageDetailsActivity.PageAdapter holder;
    public final MediaDetailsInfo info;

    public ImageDetailsFirstClick(ImageDetailsActivity.PageAdapter adapter, MediaDetailsInfo déetailsInfo){
        holder = adapter;
        info = déetailsInfo;
    }
    @Override
    public void onClick(View view) {
        holder.activity.checkAndSave(0);
    }
}
