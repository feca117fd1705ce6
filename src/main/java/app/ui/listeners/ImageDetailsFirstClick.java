/*
 * Click handler on an image details page that asks the owning activity to check and save with
 * option 0. The second handler passes option 1.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

public class ImageDetailsFirstClick implements View.OnClickListener{
    public final ImageDetailsActivity.PageAdapter adapter;
    public final MediaDetailsInfo info;

    public ImageDetailsFirstClick(ImageDetailsActivity.PageAdapter adapter, MediaDetailsInfo info){
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View view) {
        adapter.activity.checkAndSave(0);
    }
}
