/*
 * Tracks which image page is showing. When scrolling settles to idle, the adapter position of the
 * snap helper's current view is stored in the activity's currentPosition. Positions passed during
 * dragging or settling are never recorded.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.ImageDetailsActivity;

public class ImageDetailsScrollListener extends RecyclerView.OnScrollListener {
    public final ImageDetailsActivity activity;

    public ImageDetailsScrollListener(ImageDetailsActivity detailsActivity){
        activity = detailsActivity;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取当前吸附项的位置
            activity.currentPosition = recyclerView.getChildAdapterPosition(activity.snapHelper.findSnapView(activity.layoutManager));
        }
    }
}
