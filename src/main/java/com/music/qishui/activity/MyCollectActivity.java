package com.music.qishui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** The user's collected (or, fromHistory, recently used) rings and wallpapers. */
public class MyCollectActivity extends AppCompatActivity {

    public static void start(Context context, int type, boolean fromHistory) {
        context.startActivity(new Intent(context, MyCollectActivity.class).putExtra("type", type).putExtra("fromHistory", fromHistory));
    }
}
