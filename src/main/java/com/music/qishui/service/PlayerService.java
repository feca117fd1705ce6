package com.music.qishui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Plays music in the background, driven by MUSIC_CONTROL_* broadcasts. */
public class PlayerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
