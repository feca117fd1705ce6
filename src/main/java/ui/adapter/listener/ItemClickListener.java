/*
 * Forwards a row click to the adapter's item click listener with the row's data position, when
 * both a listener and a holder are present.
 */
package ui.adapter.listener;

import android.view.View;

import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;

public class ItemClickListener implements View.OnClickListener {

    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(BaseQuickAdapter adapter, BaseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.onItemClickListener != null) {
            if (holder != null) {
                // Header rows come first, so their count is subtracted. With 2 headers, layout
                // position 5 becomes 3, and position 1 gives -1 and is dropped.
                int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
                if (position < 0) {
                    return;
                }
                adapter.onItemClickListener.onItemClick(adapter, v, position);
            }
        }
    }
}
