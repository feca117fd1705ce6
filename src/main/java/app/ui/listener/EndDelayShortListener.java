/*
 * Runs the end screen's tick handler at delay 400. With no message 1 pending it sends one. With
 * one pending and the delay already 400 it removes it. With one pending at another delay it leaves
 * it queued. The delay becomes 400 in every case.
 */
package app.ui.listener;

import android.view.View;

import com.calsalix.lib_restart.fragment.EndFragmentRestart;

public final class EndDelayShortListener implements View.OnClickListener {

    public final EndFragmentRestart fragment;

    public EndDelayShortListener(EndFragmentRestart endFragmentRestart) {
        this.fragment = endFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EndFragmentRestart endFragmentRestart = this.fragment;
        if (!endFragmentRestart.tickHandler.hasMessages(1)) {
            endFragmentRestart.tickHandler.sendEmptyMessage(1);
        } else if (endFragmentRestart.refreshDelayMs == 400L) {
            endFragmentRestart.tickHandler.removeMessages(1);
        }
        endFragmentRestart.refreshDelayMs = 400L;
    }
}
