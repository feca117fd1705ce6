package app.dialog;

import android.view.View;

/**
 * Opens the create-ring-list dialog from the popup's add button.
 */
public class CreateRingListOpenListener implements View.OnClickListener {
    public final MusicListPopup musicListPopup;

    public CreateRingListOpenListener(MusicListPopup musicListPopup) {
        this.musicListPopup = musicListPopup;
    }

    /**
     * Each tap builds a new dialog from the popup's context.
     */
    @Override
    public void onClick(View view) {
        // The dialog shows itself in its constructor, so no reference is kept; both callbacks
        // do nothing.
        new CreateRingListDialog(musicListPopup.context, new CreateRingListDialog.CreateRingListCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onCreated() {

            }
        });
    }
}
