/*
 * Runnable that, when run, calls finish() on the ForegroundActivity given to its constructor; each
 * run makes that same call again.
 */
package app.foreground;

import com.music.qishui.call.activity.ForegroundActivity;

public final class ForegroundFinisher implements Runnable {
    public final ForegroundActivity
            activity;

    @Override
    public final void run() {
        activity.finish();
    }

    public ForegroundFinisher(ForegroundActivity foregroundActivity) {
        this.activity = foregroundActivity;
    }
}
