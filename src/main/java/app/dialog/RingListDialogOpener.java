/*
 * Opens a RingListDialog for the popup's current track on click; the new dialog shows itself, so
 * no reference to it is kept.
 */
package app.dialog;

import android.view.View;

public class RingListDialogOpener implements View.OnClickListener {
    public final MusicListPopup musicListPopup;

    public RingListDialogOpener(MusicListPopup musicListPopup) {
        this.musicListPopup = musicListPopup;
    }

    @Override
    public void onClick(View view) {
       new RingListDialog(musicListPopup.context, musicListPopup.musicBean);
    }
}
