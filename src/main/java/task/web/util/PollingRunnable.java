package task.web.util;

import com.duoyou.task.sdk.WebViewActivity;

import sdk.reward.task.web.helper.AppHelper;

/**
 * Sleeps one interval per loop on a worker thread and posts each tick to the main thread.
 */
public class PollingRunnable implements Runnable {

    public final PollingTimer timer;
    public final PollingTimer.Callback callback;

    public PollingRunnable(PollingTimer timer, PollingTimer.Callback callback) {
        this.timer = timer;
        this.callback = callback;
    }


    @Override
    public void run() {
        do {
            // The loop exits only here, once the timer is stopped.
            if (timer.stopped) { break; }
            try {
                Thread.sleep(timer.interval);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Skips the tick when paused or stopped during the sleep, but keeps looping.
            if (callback == null || timer.stopped || timer.paused) { continue; }
            timer.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The callback must be the WebViewActivity tick callback; any other callback
                    // makes this cast throw on the main thread.
                    WebViewActivity.TaskTimer.TickCallback tick = (WebViewActivity.TaskTimer.TickCallback) callback;
                    WebViewActivity.TaskTimer task = tick.taskTimer;
                    int count = task.tickCount + 1;
                    task.tickCount = count;
                    // 模式1：计数达到目标即停止；否则每30次上报一轮，累计轮数达到目标后停止
                    if (tick.mode == 1) {
                        // Mode 1 reports once, when the count reaches the limit, with the count
                        // reached; tickCount is reset to 0 for the next run.
                        if (count >= tick.limit) {
                            WebViewActivity activity = task.activity;
                            activity.timing = false;
                            task.tickCount = 0;
                            activity.timer.stop();
                            AppHelper.reportProgress(activity.getApplicationContext(), tick.taskInfo,
                                    tick.mode, count);
                        }
                    } else {
                        // Other modes report every 30 ticks and stop after rounds * 30 reaches the
                        // limit, e.g. limit 90 stops after the third report.
                        if (count >= 30) {
                            task.tickCount = 0;
                            task.rounds++;
                            AppHelper.reportProgress(task.activity.getApplicationContext(), tick.taskInfo,
                                    tick.mode, 30);
                        }
                        if (task.rounds * 30 >= tick.limit) {
                            WebViewActivity activity = task.activity;
                            activity.timing = false;
                            activity.timer.stop();
                        }
                    }
                }
            });
        } while (true);
    }
}
