/*
 * Re-randomizes the fragment's attribute points, logs the new map, zeroes the remaining-point
 * count and refreshes the view for each key in the point map.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.calsalix.lib_restart.fragment.SetPropertyFragmentRestart;

import java.util.Iterator;
import java.util.Map;

public final class SetPropertyInitListener implements View.OnClickListener {

    public final SetPropertyFragmentRestart fragment;

    public SetPropertyInitListener(SetPropertyFragmentRestart setPropertyFragmentRestart) {
        this.fragment = setPropertyFragmentRestart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SetPropertyFragmentRestart setPropertyFragmentRestart = this.fragment;
        setPropertyFragmentRestart.randomizePoints();
        Log.d("SetPropertyFragment::", "initView: " + setPropertyFragmentRestart.pointValues);
        // The remainder is set to 0 after randomizing, so the confirm handler accepts the random
        // allocation without further edits.
        setPropertyFragmentRestart.availablePoints = 0;
        Iterator<Map.Entry<Integer, Integer>> it = setPropertyFragmentRestart.pointValues.entrySet().iterator();
        while (it.hasNext()) {
            setPropertyFragmentRestart.refreshProperty(it.next().getKey().intValue());
        }
    }
}
