package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent (not to be had here): the app reports page and activity
 * visits to it; this stand-in receives them and sends nothing anywhere.
 */
public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
