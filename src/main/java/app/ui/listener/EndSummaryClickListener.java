/*
 * Leaves the end screen for the summary page. It starts the shared host activity with the summary
 * fragment's class name in the "module_name" extra, then finishes the end page.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.EndFragmentRestart;
import com.calsalix.lib_restart.fragment.SummaryFragmentRestart;

public final class EndSummaryClickListener implements View.OnClickListener {

    public final EndFragmentRestart fragment;


    public EndSummaryClickListener(EndFragmentRestart endFragmentRestart) {
        this.fragment = endFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EndFragmentRestart endFragmentRestart = this.fragment;
        FragmentActivity requireActivity = endFragmentRestart.requireActivity();
        String name = SummaryFragmentRestart.class.getName();
        try {
            Intent intent = new Intent(requireActivity, RestartModuleActivityRestart.class);
            intent.putExtra("module_name", name);
            ContextCompat.startActivity(requireActivity, intent, null);
        } catch (Exception unused) {
        }
        // Runs after the caught start attempt, so the end page closes even if the summary activity
        // failed to open.
        endFragmentRestart.finishPage();
    }
}
