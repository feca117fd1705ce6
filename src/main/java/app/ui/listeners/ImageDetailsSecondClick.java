package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

public class ImageDetailsSecondClick implements View.OnClickListener {
    public final ImageDetailsActivity.PageAdapter holder;
    public final MediaDetailsInfo info;

    /**
     * The saved info is not used; 1 selects the second save action.
     */
    public ImageDetailsSecondClick(ImageDetailsActivity.PageAdapter adapter, MediaDetailsInfo déetailsInfo){
        holder = adapter;
        info = déetailsInfo;
    }
    @Override
    public void onClick(View view) {
        holder.activity.checkAndSave(1);
    }
}
