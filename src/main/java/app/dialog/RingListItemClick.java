/*
 * Records the tapped row as the adapter's selectedPosition and redraws the whole list;
 * RingListAddClick later reads that position to choose the target ring list.
 */
package app.dialog;

import android.view.View;

import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

public class RingListItemClick implements BaseQuickAdapter.OnItemClickListener {
    public final RingListDialog holder;
    public RingListItemClick(RingListDialog holder) {
        this.holder = holder;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.holder.adapter.selectedPosition = position;
        this.holder.adapter.notifyDataSetChanged();
    }
}
