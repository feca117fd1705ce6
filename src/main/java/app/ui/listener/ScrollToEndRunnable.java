package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.lib_restart.EndAdapter;
import com.calsalix.lib_restart.fragment.EndFragmentRestart;

/**
 * Scrolls the end list to its last row so the newest entry shows.
 */
public final class ScrollToEndRunnable implements Runnable {

  public final EndFragmentRestart fragment;

  public ScrollToEndRunnable(EndFragmentRestart endFragmentRestart) {
    this.fragment = endFragmentRestart;
  }

  @Override // java.lang.Runnable
  public final void run() {
    EndFragmentRestart endFragmentRestart = this.fragment;
    int initialCount = EndFragmentRestart.INITIAL_COUNT;
    RecyclerView recyclerView = endFragmentRestart.recyclerView;
    EndAdapter endAdapter = endFragmentRestart.adapter;
    // An empty adapter gives position -1 here.
    recyclerView.scrollToPosition(endAdapter.getItemCount() - 1);
  }
}
