/*
 * Flips the teenager mode flag stored in shared preferences. It then tells the main screen's ring
 * fragment to apply the change if that fragment can be reached. Finally it updates the switch text
 * and closes the screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.music.qishui.MainActivity;
import com.music.qishui.activity.TeenagerActivity;
import com.music.qishui.fragment.RingFragment;

import app.data.AppPrefs;

/**
 * Click listener for the teenager mode toggle switch.
 */
public final class TeenagerToggleClick implements View.OnClickListener {
    
    private final TeenagerActivity activity;
    
    @Override
    public final void onClick(View view) {
        boolean isOpen = AppPrefs.isOpen(activity);
        boolean newValue = !isOpen;
        SharedPreferences preferences = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isOpen", newValue);
        // commit is synchronous, so the stored flag already holds the new value when the fragment
        // and the switch text are updated below.
        editor.commit();
        
        AppPrefs.PrefsCallback callback = AppPrefs.prefsCallback;
        if (callback != null) {
            // The shared callback is cast to MainActivity.TeenagerModeCallback, and the fragment
            // is reached through that callback's activity. If either the callback or the fragment
            // is null, the refresh is skipped.
            RingFragment ringFragment = ((MainActivity.TeenagerModeCallback) callback).activity.ringFragment;
            if (ringFragment != null) {
                // Hide recommendations and search while teenager mode is on
                ringFragment.applyTeenagerMode();
            }
        }
        
        activity.updateSwitchText();
        activity.finish();
    }
    
    public TeenagerToggleClick(TeenagerActivity activity) {
        this.activity = activity;
    }
}
