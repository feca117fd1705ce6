package app.privacy;

import android.os.Handler;
import android.view.View;

/**
 * Agree button handler: shows the tick, then agrees after 300 ms on a Handler for the current
 * thread's looper.
 */
public final class SureClickListener implements View.OnClickListener {

    public final PrivacyDialog dialog;

    public SureClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Tick the checkbox first, then confirm after a short delay
        dialog.checkedImage.setSelected(true);
        new Handler().postDelayed(new ConfirmRunnable(dialog), 300L);
    }
}
