package com.duoyou.task.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import task.web.util.PollingTimer;

/**
 * Stand-in for the DuoYou reward-task SDK's web page (not to be had here): it opens the task page's
 * URL in a WebView, and holds the timer that counts a task's time on the page.
 */
public class WebViewActivity extends Activity {
    public boolean timing;
    public PollingTimer timer;

    public static void open(Context context, String url) {
        openTask(context, url, false);
    }

    public static void openTask(Context context, String url, boolean isTask) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url)
                .putExtra("isTask", isTask).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** A task's time on the page: ticks of the current round and rounds of 30 ticks reported. */
    public static class TaskTimer {
        public WebViewActivity activity;
        public int tickCount;
        public int rounds;

        /** What the timer does on each tick: count towards limit in mode, for the task taskInfo. */
        public static class TickCallback implements PollingTimer.Callback {
            public TaskTimer taskTimer;
            public int mode;
            public int limit;
            public String taskInfo;
        }
    }
}
