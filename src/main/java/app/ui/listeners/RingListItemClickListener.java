package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.activity.RingListDetailsActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Tapping a ring row plays it, with the current list as the queue.
 */
public class RingListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RingListDetailsActivity activity;
    public RingListItemClickListener(RingListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position must still be valid in data; the list is cast to ArrayList, not copied.
        PlayMusicActivity.startPlayer(activity, activity.musicListAdapter.data.get(position),
                (ArrayList) activity.musicListAdapter.data);
    }
}
