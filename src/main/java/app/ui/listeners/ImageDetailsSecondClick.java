/*
 * Click handler on an image details page that asks the owning activity to check and save with
 * option 1. The first handler passes option 0.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

public class ImageDetailsSecondClick implements View.OnClickListener {
    public final ImageDetailsActivity.PageAdapter adapter;
    public final MediaDetailsInfo info;

    public ImageDetailsSecondClick(ImageDetailsActivity.PageAdapter adapter, MediaDetailsInfo info){
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View view) {
        adapter.activity.checkAndSave(1);
    }
}
