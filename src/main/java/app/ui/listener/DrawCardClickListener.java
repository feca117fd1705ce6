/*
 * Moves from the card-drawing page to the talent-drawing page. It starts the shared host activity
 * with the target fragment's class name in the "module_name" extra, then finishes the current
 * page.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.DrawCardFragmentRestart;
import com.calsalix.lib_restart.fragment.TalentDrawFragmentRestart;

public final class DrawCardClickListener implements View.OnClickListener {

    public final DrawCardFragmentRestart fragment;

    public DrawCardClickListener(DrawCardFragmentRestart drawCardFragmentRestart) {
        this.fragment = drawCardFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DrawCardFragmentRestart drawCardFragmentRestart = this.fragment;
        FragmentActivity requireActivity = drawCardFragmentRestart.requireActivity();
        String name = TalentDrawFragmentRestart.class.getName();
        try {
            Intent intent = new Intent(requireActivity, RestartModuleActivityRestart.class);
            intent.putExtra("module_name", name);
            ContextCompat.startActivity(requireActivity, intent, null);
        } catch (Exception unused) {
        }
        // Any exception from starting the activity is caught and ignored above, so this page is
        // finished whether or not the new one opened.
        drawCardFragmentRestart.finishPage();
    }
}
