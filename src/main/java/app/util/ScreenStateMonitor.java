package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands screen on and off broadcasts to a listener. The owner registers {@link #receiver} on
 * {@link #context} and unregisters it there.
 */
public class ScreenStateMonitor {
    public Context context;
    public ScreenStateListener listener;
    /**
     * Screen on and off are delivered only to receivers registered in code, never through the
     * manifest. Other actions are ignored.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives before a listener is set is dropped.
            if (listener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                listener.onScreenOff();
            }
        }
    };

    public ScreenStateMonitor(Context context) {
        this.context = context;
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }
}
