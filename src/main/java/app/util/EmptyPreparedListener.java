/*
 * MediaPlayer prepared callback that does nothing when preparation finishes.
 */
package app.util;

import android.media.MediaPlayer;

public class EmptyPreparedListener implements MediaPlayer.OnPreparedListener{

    public EmptyPreparedListener() {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
