/*
 * Scrolls the end screen's list to its last adapter position.
 */
package app.ui.listener;

import com.calsalix.lib_restart.fragment.EndFragmentRestart;

public final class ScrollToEndRunnable implements Runnable {

  public final EndFragmentRestart fragment;

  public ScrollToEndRunnable(EndFragmentRestart endFragmentRestart) {
    this.fragment = endFragmentRestart;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // The target is itemCount minus one, so an empty adapter gives -1.
    this.fragment.recyclerView.scrollToPosition(this.fragment.adapter.getItemCount() - 1);
  }
}
