/*
 * Opens the achievement page from the main restart screen by starting the shared host activity
 * with the achievement fragment's class name in the "module_name" extra. Unlike the handlers that
 * leave the end and draw pages, it does not finish the page it was clicked on.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.AchievementFragmentRestart;
import com.calsalix.lib_restart.fragment.RestartMainFragmentRestart;

public final class RestartMainAchievementListener implements View.OnClickListener {

    public final RestartMainFragmentRestart fragment;

    public RestartMainAchievementListener(RestartMainFragmentRestart restartMainFragmentRestart) {
        this.fragment = restartMainFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RestartMainFragmentRestart restartMainFragmentRestart = this.fragment;
        FragmentActivity requireActivity = restartMainFragmentRestart.requireActivity();
        String name = AchievementFragmentRestart.class.getName();
        try {
            Intent intent = new Intent(requireActivity, RestartModuleActivityRestart.class);
            intent.putExtra("module_name", name);
            // Failures to start the activity are caught and ignored, so a click can pass with no
            // visible effect.
            ContextCompat.startActivity(requireActivity, intent, null);
        } catch (Exception unused) {
        }
    }
}
