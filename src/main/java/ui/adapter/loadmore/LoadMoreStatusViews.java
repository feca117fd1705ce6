/*
 * Holds the load-more state, which starts at 1, and shows or hides the loading, end and failed
 * views inside a given holder. Each setter touches one view, so callers choose which combination
 * is visible.
 */
package ui.adapter.loadmore;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;

public final class LoadMoreStatusViews {
    /**
     * 当前展示的加载更多的状态
     */
    public int state = 1;

    public final void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.load_more_loading_view, visible);
    }

    public final void setEndVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.end_view, visible);
    }

    public final void setFailVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.load_more_load_fail_view, visible);
    }
}
