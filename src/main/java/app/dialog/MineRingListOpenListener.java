/*
 * Opens MineRingListActivity from the music list popup's context on click; the popup itself stays
 * showing.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.music.qishui.activity.MineRingListActivity;

public class MineRingListOpenListener implements View.OnClickListener {
    public final MusicListPopup musicListPopup;

    public MineRingListOpenListener(MusicListPopup musicListPopup) {
        this.musicListPopup = musicListPopup;
    }

    @Override
    public void onClick(View view) {
        musicListPopup.context.startActivity(new Intent(musicListPopup.context, MineRingListActivity.class));
    }
}
