/*
 * Click handler for the load-more row that sets the shared LoadMoreStatusViews state back to 1 and
 * redraws that row.
 */
package ui.adapter.listener;

import android.view.View;

import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

import ui.adapter.loadmore.LoadMoreStatusViews;

public class LoadMoreRetryListener implements View.OnClickListener {

  public final BaseQuickAdapter adapter;

  public LoadMoreRetryListener(BaseQuickAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    LoadMoreStatusViews loadMoreStatusViews = adapter.loadMoreStatusViews;
    // 只有状态为 3 时点击才重置状态并刷新加载更多项
    if (loadMoreStatusViews.state != 3) {
      return;
    }

    loadMoreStatusViews.state = 1;
    // The load-more row sits after the headers and the data, so with 1 header and 10 items it is
    // at position 11.
    adapter.notifyItemChanged(adapter.data.size() + adapter.getHeaderLayoutCount());
  }
}
