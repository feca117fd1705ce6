/*
 * Click handler for the achievement screen that only shows a short toast with a fixed message and
 * changes no state.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.calsalix.lib_restart.fragment.AchievementFragmentRestart;

public final class AchievementEmptyClickListener implements View.OnClickListener {

    public final AchievementFragmentRestart fragment;

    public AchievementEmptyClickListener(AchievementFragmentRestart achievementFragmentRestart) {
        this.fragment = achievementFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireActivity needs the fragment to be attached when the click arrives.
        Toast.makeText(this.fragment.requireActivity(), "别卷了，没有排行榜！", Toast.LENGTH_SHORT).show();
    }
}
