package app.ui.listeners;

import com.music.qishui.activity.RingListDetailsActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.net.ServerApi;

/**
 * Asks for the next page of ring details unless the last page has already been reached.
 */
public class RingListLoadMoreListener implements BaseQuickAdapter.LoadMoreListener {
    public final RingListDetailsActivity activity;

    public RingListLoadMoreListener(RingListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // Once the last page has arrived, the page number stops growing.
        if (!activity.lastPageLoaded) {
            // The page number is raised before the request; a failed request lowers it again.
            activity.currentPage++;
            ServerApi.getRingListDetails(activity.ringListDetails.getId(), activity.currentPage,
                    new RingListDetailsResponseListener(activity));
        }
    }
}
