/*
 * Back-button handler for an image details page. It calls the owning activity's onBackPressed
 * through the adapter.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.ImageDetailsActivity;

public class ImageDetailsBackClick implements View.OnClickListener{
    public final ImageDetailsActivity.PageAdapter adapter;

    public ImageDetailsBackClick(ImageDetailsActivity.PageAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        adapter.activity.onBackPressed();
    }
}
