/*
 * Checks two helpers of the reward-task page. SignUtil.sign builds a signature from a parameter
 * map and a key. A PollingTimer runs a TaskTimer's tick callback from a background executor and
 * posts it to the main thread, where ticks are counted in rounds up to a limit.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoyou.task.sdk.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import task.web.util.PollingRunnable;
import task.web.util.PollingTimer;
import task.web.util.SignUtil;

/** The reward-task glue's own rules: the request signature and the task timer's ticks. */
public class TaskTest extends AppTest {

    @Test
    public void signSortsTheKeysEncodesTheValuesAndLeavesOutTheOldSign() throws Exception {
        // A LinkedHashMap keeps insertion order and b goes in before a, so the expected hash can
        // only match if sign sorts the keys itself.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sign", "old");
        params.put("b", "x y&z");
        params.put("a", "1");
        // md5("a=1&b=x+y%26z&key=K")
        assertEquals("bd063394a61c50628f2fbfd36ece05c7", SignUtil.sign(params, "K"));
    }

    @Test
    public void timerTicksOnTheMainThreadWhileNotPausedAndStopsAfterTheRoundsOfThirty() throws Exception {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).get();
        WebViewActivity.TaskTimer task = new WebViewActivity.TaskTimer();
        task.activity = page;
        WebViewActivity.TaskTimer.TickCallback tick = new WebViewActivity.TaskTimer.TickCallback();
        tick.taskTimer = task;
        tick.mode = 2;
        tick.limit = 60;
        // The timer is wired by hand, field by field: an interval of 1 and a single-thread
        // executor that runs the PollingRunnable.
        PollingTimer timer = page.timer = new PollingTimer();
        timer.interval = 1;
        timer.stopped = false;
        page.timing = true;
        timer.executor = Executors.newSingleThreadExecutor();
        timer.executor.execute(new PollingRunnable(timer, tick));

        // While paused, nothing the background loop did may count: idling the main looper runs
        // whatever it posted, and tickCount must still be 0.
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, task.tickCount);
        timer.paused = false;
        // A limit of 60 taken in rounds of 30 gives two rounds; after the last, timing is cleared
        // and the timer's executor is set to null.
        AppHost.waitFor("two rounds of 30 ticks", () -> !page.timing);
        assertEquals(2, task.rounds);
        assertNull(timer.executor);
    }
}
