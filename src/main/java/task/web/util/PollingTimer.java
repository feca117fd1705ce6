/*
 * Holds the shared state of a polling timer: an executor, stop and pause flags, a main-looper
 * Handler for posting ticks, and a millisecond interval. Both flags start true.
 */
package task.web.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * 定时器
 */
public class PollingTimer {
    public ExecutorService executor;
    public boolean stopped = true;
    public boolean paused = true;
    public Handler handler = new Handler(Looper.getMainLooper());
    public long interval = 1000L;
    /**
     * 停止定时器
     */
    public void stop() {
        // Only marks the timer stopped when an executor exists, so calling stop twice is harmless;
        // shutdown() lets running work finish rather than interrupting it.
        try {
            if (executor != null) {
                stopped = true;
                executor.shutdown();
                executor = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Callback {
    }
}
