/*
 * Click handler that reaches the image details activity through its page adapter and calls
 * checkAndSave with the argument 2.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;

public class ImageDetailsTypeClickListener implements View.OnClickListener {
    public final ImageDetailsActivity.PageAdapter adapter;
    public final MediaDetailsInfo info;
    public ImageDetailsTypeClickListener(ImageDetailsActivity.PageAdapter adapter, MediaDetailsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.checkAndSave(2);
    }
}
