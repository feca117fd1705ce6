/*
 * Shows RingFragment's right-hand "more" icon only while scrolling is idle at the start of the
 * list. onScrolled records the first and last visible positions on the fragment, and
 * onScrollStateChanged reads them to set the icon's visibility.
 */
package app.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.fragment.RingFragment;

// 滑动时控制右侧更多图标的显示
public class RingScrollListener extends RecyclerView.OnScrollListener {

    public final RingFragment fragment;

    public RingScrollListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // Any state other than idle, or an empty layout, hides the icon.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0) {
            // Decrementing itemCount gives the last index. With 10 items, when idle: first 0 and
            // last 4 shows the icon, first 3 and last 7 hides it, and last 9 leaves it as it was.
            if (fragment.lastVisiblePosition != --itemCount) {
                if (fragment.firstVisiblePosition == 0) {
                    fragment.img_rightMore.setVisibility(View.VISIBLE);
                } else {
                    fragment.img_rightMore.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            fragment.img_rightMore.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Positions come from the fragment's own layoutManager and are updated on every scroll
        // step, so they are current when the idle state arrives.
        fragment.lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
        fragment.firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();
    }
}
