/*
 * Runnable that asks the adapter's load-more listener for more data. That listener must be set, as
 * there is no null check.
 */
package ui.adapter.listener;

import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

public class LoadMoreRunnable implements Runnable {

    public final BaseQuickAdapter adapter;

    public LoadMoreRunnable(BaseQuickAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.requestLoadMoreListener.onLoadMoreRequested();
    }
}
