package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.ImageDetailsActivity;

/**
 * Back button on a page; delegates to the activity's normal back handling.
 */
public class ImageDetailsBackClick implements View.OnClickListener{
    public final ImageDetailsActivity.PageAdapter holder;

    public ImageDetailsBackClick(ImageDetailsActivity.PageAdapter adapter){
        holder = adapter;
    }
    @Override
    public void onClick(View view) {
        holder.activity.onBackPressed();
    }
}
