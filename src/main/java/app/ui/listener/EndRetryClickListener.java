/*
 * Click handler that forwards every click on the end screen to the fragment's advanceYear, adding
 * no checks or state of its own.
 */
package app.ui.listener;

import android.view.View;

import com.calsalix.lib_restart.fragment.EndFragmentRestart;

public final class EndRetryClickListener implements View.OnClickListener {

    public final EndFragmentRestart fragment;

    public EndRetryClickListener(EndFragmentRestart endFragmentRestart) {
        this.fragment = endFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.advanceYear();
    }
}
