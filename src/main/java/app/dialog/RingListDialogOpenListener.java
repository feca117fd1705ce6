package app.dialog;

import android.view.View;

/**
 * Opens the create-ring-list dialog from the popup's add button.
 */
public class RingListDialogOpenListener implements View.OnClickListener {
    public final MusicListPopup musicListPopup;

    public RingListDialogOpenListener(MusicListPopup musicListPopup) {
        this.musicListPopup = musicListPopup;
    }

    @Override
    public void onClick(View view) {
        MusicListPopup musicListPopup = this.musicListPopup;
        // The dialog shows itself in its constructor, so no reference needs to be kept; both
        // callbacks do nothing.
        CreateRingListDialog addedDialog = new CreateRingListDialog(musicListPopup.context, new CreateRingListDialog.CreateRingListCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onCreated() {

            }
        });
    }
}
