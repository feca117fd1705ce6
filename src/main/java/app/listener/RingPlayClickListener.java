/*
 * Sends the song at a fixed index of RingFragment's music list as a broadcast when a view is
 * clicked; this listener plays nothing itself.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.music.qishui.fragment.RingFragment;

public class RingPlayClickListener implements View.OnClickListener {

    public final RingFragment fragment;
    public final int position;

    public RingPlayClickListener(RingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PLAY_NEW");
        // The item is sent as an intent extra, so its type must be one that Intent.putExtra
        // accepts.
        intent.putExtra("MUSIC_PARAMS_CURRENT_DATA",
                fragment.musicList.get(position));
        fragment.getActivity().sendBroadcast(intent);
    }
}
