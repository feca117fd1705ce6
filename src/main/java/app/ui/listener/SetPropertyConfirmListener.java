/*
 * Confirms the attribute point allocation. It stops while any points remain unassigned. Otherwise
 * it copies the fragment's point map into the LifeManager singleton's start points, opens the end
 * page through the shared host activity and finishes the allocation page.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.EndFragmentRestart;
import com.calsalix.lib_restart.fragment.SetPropertyFragmentRestart;

import app.talent.LifeManager;

public final class SetPropertyConfirmListener implements View.OnClickListener {

    public final SetPropertyFragmentRestart fragment;

    public SetPropertyConfirmListener(SetPropertyFragmentRestart setPropertyFragmentRestart) {
        this.fragment = setPropertyFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SetPropertyFragmentRestart setPropertyFragmentRestart = this.fragment;
        // Any non-zero remainder blocks, including a negative one; the toast embeds the count, so
        // 3 points left gives a message containing 3.
        if (setPropertyFragmentRestart.availablePoints != 0) {
            Toast.makeText(setPropertyFragmentRestart.requireActivity(), new StringBuilder("您还有").append(setPropertyFragmentRestart.availablePoints).append("点属性没有分配！").toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing before putAll makes the start points an exact copy of this allocation, so keys
        // left from an earlier run do not linger.
        LifeManager.getInstance().startPoints.clear();
        LifeManager.getInstance().startPoints.putAll(setPropertyFragmentRestart.pointValues);
        FragmentActivity requireActivity = setPropertyFragmentRestart.requireActivity();
        String name = EndFragmentRestart.class.getName();
        try {
            Intent intent = new Intent(requireActivity, RestartModuleActivityRestart.class);
            intent.putExtra("module_name", name);
            ContextCompat.startActivity(requireActivity, intent, null);
        } catch (Exception unused) {
        }
        setPropertyFragmentRestart.finishPage();
    }
}
