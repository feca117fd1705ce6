/*
 * Undoes the dimming that MoreMenuPopup applies, setting the host activity window's alpha back to
 * 1.0 whenever the popup closes, whether by a menu click or an outside touch.
 */
package app.dialog;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MoreMenuDismissListener implements PopupWindow.OnDismissListener {
    public final MoreMenuPopup moreMenuPopup;

    public MoreMenuDismissListener(MoreMenuPopup moreMenuPopup) {
        this.moreMenuPopup = moreMenuPopup;
    }

    /**
     * Requires the popup's context to be an Activity, since the window is reached through a cast.
     */
    @Override
    public void onDismiss() {
        // Restore the activity's full brightness once the popup is gone.
        Window window = ((Activity)this.moreMenuPopup.context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.setAttributes(params);
    }
}
