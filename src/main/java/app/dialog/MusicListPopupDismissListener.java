/*
 * Brings the host activity's window alpha back to 1.0 when the music list popup closes, undoing
 * the 0.5 dim set when it opened; the popup's context must be an Activity for the cast.
 */
package app.dialog;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MusicListPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MusicListPopup musicListPopup;

    public MusicListPopupDismissListener(MusicListPopup musicListPopup) {
        this.musicListPopup = musicListPopup;
    }

    @Override
    public void onDismiss() {
        // Restore the activity's full brightness once the popup is gone.
        Window window = ((Activity)this.musicListPopup.context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.setAttributes(params);
    }
}
