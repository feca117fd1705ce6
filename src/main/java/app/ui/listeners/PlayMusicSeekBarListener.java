/*
 * Seek bar listener for the player that acts only when the user lets go. It stores the final
 * progress in activity.playCount and broadcasts MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS with that
 * value, so a drag sends one seek rather than one per step.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.music.qishui.activity.PlayMusicActivity;

public class PlayMusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayMusicActivity activity;
    public PlayMusicSeekBarListener(PlayMusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.playCount = seekBar.getProgress();
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS");
        intent.putExtra("MUSIC_PARAMS_SET_PROGRESS", activity.playCount);
        activity.sendBroadcast(intent);
    }
}
