/*
 * Holds one MusicPlayer and the current track, and acts on the broadcast commands that
 * ControlReceiver gets between onCreate and onDestroy. Play, resume, next and seek commands go to
 * the player. Results go back as MUSIC_AUTO_* broadcasts, both from here and from
 * PlaybackListener. playNext walks the stored play list and passes over entries without audio.
 * setAutoClose runs a once-a-second countdown: AutoPauseFilter decides when the ticks stop,
 * CountdownObserver receives them, and both are given the service.
 */
package com.music.qishui.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.music.qishui.bean.MusicBean;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.accessibility.AutoPauseFilter;
import app.accessibility.CountdownObserver;
import app.data.AppPrefs;
import app.data.MusicPlayer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Plays music in the background, driven by MUSIC_CONTROL_* broadcasts. */
public class PlayerService extends Service {
    public MusicPlayer playerController;
    public MusicBean currentMusic;
    /**
     * setAutoClose sets both this and autoCloseDuration to the requested length, which is 0 when
     * the timer is off.
     */
    public long autoCloseMillis;
    public long autoCloseDuration;
    /**
     * True while no sleep timer runs; only setAutoClose with a positive length clears it, and
     * onDestroy sets it again.
     */
    public boolean autoCloseOff = true;
    /**
     * The running countdown's subscription, stored through doOnSubscribe so that the next
     * setAutoClose can dispose it.
     */
    public Disposable countdown;
    public ControlReceiver controlReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        playerController = new MusicPlayer(this, new PlaybackListener(this));
        controlReceiver = new ControlReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MUSIC_CONTROL_PLAY");
        filter.addAction("MUSIC_CONTROL_PAUSE");
        filter.addAction("MUSIC_CONTROL_PLAY_GO_NEXT");
        filter.addAction("MUSIC_CONTROL_PLAY_NEW");
        filter.addAction("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS");
        filter.addAction("MUSIC_CONTROL_SET_AUTO_CLOSE");
        // Only these six actions reach controlReceiver.
        registerReceiver(controlReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered first, so no command can reach the player once it is paused
        // and released.
        unregisterReceiver(controlReceiver);
        autoCloseOff = true;
        playerController.pause();
        // The player may have no MediaPlayer yet, and then there is nothing to release.
        if (playerController.mediaPlayer != null) {
            playerController.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void play(MusicBean musicBean) {
        currentMusic = musicBean;
        // currentMusic is set before the download starts, so resume and playNext work from the new
        // track even if loading it fails.
        playerController.downloadAndPlay(musicBean.getAudioUrl());
    }

    /** Resumes the paused track, or loads the current one when nothing has played yet. */
    public void resume() {
        // With a MediaPlayer and loading set, playback goes on where it stopped; otherwise the
        // whole current track is fetched again through play.
        if (playerController.mediaPlayer != null && playerController.loading) {
            playerController.mediaPlayer.start();
            playerController.startProgressUpdates();
        } else if (currentMusic != null) {
            play(currentMusic);
        }
    }

    /** Plays the song after the current one in the play list, from the start again after the last. */
    public static void playNext(PlayerService service) {
        ArrayList<MusicBean> list = AppPrefs.getAudioPlayList(service);
        if (list == null || list.isEmpty()) {
            // With no stored list, this falls back to the player's replay.
            service.playerController.replay();
            return;
        }
        // index stays -1 when there is no current track or it is not in the list, so the scan
        // below starts at position 0, since (-1 + 1) % size is 0.
        int index = -1;
        for (int i = 0; i < list.size() && service.currentMusic != null; i++) {
            if (TextUtils.equals(list.get(i).getId(), service.currentMusic.getId())) {
                index = i;
                break;
            }
        }
        // Entries without audio (the lists' ad places) are passed over.
        MusicBean next = null;
        // i runs from 1 to size, so each entry is tried once and the current one comes last. With
        // 3 songs and index 2, positions 0, 1 and 2 are tried in that order.
        for (int i = 1; i <= list.size() && next == null; i++) {
            MusicBean candidate = list.get((index + i) % list.size());
            if (!TextUtils.isEmpty(candidate.getAudioUrl())) {
                next = candidate;
            }
        }
        // No entry in the list has audio, so the player's replay is used.
        if (next == null) {
            service.playerController.replay();
            return;
        }
        // The new track is announced before its download starts.
        Intent intent = new Intent();
        intent.setAction("MUSIC_AUTO_PLAY_NEW");
        intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", next);
        service.sendBroadcast(intent);
        service.play(next);
    }

    /** The end of a track moves on to the next one. */
    public static void onPlaybackCompleted(PlayerService service) {
        playNext(service);
    }

    /** Starts the sleep timer, or switches it off for 0. */
    public void setAutoClose(long millis) {
        // The old countdown is disposed before a new one starts, so two timers never tick side by
        // side.
        if (countdown != null) {
            countdown.dispose();
        }
        autoCloseOff = true;
        autoCloseMillis = millis;
        autoCloseDuration = millis;
        if (millis > 0) {
            autoCloseOff = false;
            // interval ticks on RxJava's computation scheduler, and the ticks are handled on the
            // main thread.
            Observable.interval(1, TimeUnit.SECONDS)
                    .takeWhile(new AutoPauseFilter(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> countdown = d)
                    .subscribe(new CountdownObserver(this));
        }
    }

    public class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("MUSIC_CONTROL_PLAY".equals(action)) {
                resume();
            } else if ("MUSIC_CONTROL_PAUSE".equals(action)) {
                playerController.pause();
                // A user pause sends the same MUSIC_AUTO_PAUSE that a failed download sends.
                sendBroadcast(new Intent("MUSIC_AUTO_PAUSE"));
            } else if ("MUSIC_CONTROL_PLAY_GO_NEXT".equals(action)) {
                playNext(PlayerService.this);
            } else if ("MUSIC_CONTROL_PLAY_NEW".equals(action)) {
                // The track is a Serializable MusicBean under MUSIC_PARAMS_CURRENT_DATA, the same
                // extra that playNext sends.
                play((MusicBean) intent.getSerializableExtra("MUSIC_PARAMS_CURRENT_DATA"));
            } else if ("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS".equals(action)) {
                if (playerController.mediaPlayer != null && playerController.loading) {
                    // seekTo takes milliseconds. Without a MediaPlayer and loading set, the
                    // request is ignored.
                    playerController.mediaPlayer.seekTo(intent.getIntExtra("MUSIC_PARAMS_SET_PROGRESS", 0));
                }
            } else if ("MUSIC_CONTROL_SET_AUTO_CLOSE".equals(action)) {
                // A missing extra gives 0, which switches the timer off.
                setAutoClose(intent.getLongExtra("MUSIC_PARAMS_AUTO_CLOSE", 0));
            }
        }
    }

    /** MusicPlayer's callback: reports to the screens through the service's broadcasts. */
    public static class PlaybackListener implements MusicPlayer.PlaybackCallback {
        public final PlayerService service;

        public PlaybackListener(PlayerService service) {
            this.service = service;
        }

        public void onDownloadFail(String message) {
            Intent intent = new Intent();
            intent.setAction("MUSIC_AUTO_PLAY_ERROR");
            intent.putExtra("MUSIC_PARAMS_ERROR_MESSAGE", message);
            service.sendBroadcast(intent);
            // The error broadcast is followed by MUSIC_AUTO_PAUSE, the same broadcast a pause
            // command sends.
            service.sendBroadcast(new Intent("MUSIC_AUTO_PAUSE"));
        }
    }
}
