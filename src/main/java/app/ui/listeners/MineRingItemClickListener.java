/*
 * Opens RingListDetailsActivity for the tapped row and passes that row's RingListDetails as the
 * "data" extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.music.qishui.activity.MineRingListActivity;
import com.music.qishui.activity.RingListDetailsActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.bean.RingListDetails;

public class MineRingItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MineRingListActivity activity;

    public MineRingItemClickListener(MineRingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the activity's adapter, not from the adapter argument, so the
        // position only matches when both hold the same list.
        RingListDetails details = this.activity.adapter.data.get(position);
        this.activity.startActivity(new Intent(this.activity, RingListDetailsActivity.class).putExtra("data", details));
    }
}
