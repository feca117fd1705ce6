/*
 * Each engine owns one MediaPlayer. It is made in onSurfaceCreated and released and nulled in
 * onSurfaceDestroyed. Between those two, onVisibilityChanged starts and pauses it, and it does
 * nothing while there is no player.
 */
package com.music.qishui.service;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: plays the video stored at extCache/wallpaper.mp4 (copied there when the user
 * sets a video as wallpaper) on the wallpaper's surface, looping and without sound.
 */
public class VideoLiveWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public MediaPlayer mediaPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());
            try {
                // If the file is missing, setDataSource or prepare throws, the exception is only
                // printed, and the surface gets no video.
                mediaPlayer.setDataSource(getExternalCacheDir() + "/wallpaper.mp4");
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
                // prepare() blocks until the file is ready, so start() can follow at once.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Plays only while the wallpaper is seen.
            if (mediaPlayer == null) {
                return;
            }
            try {
                if (visible) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Once nulled, later visibility changes return early.
                mediaPlayer = null;
            }
        }
    }
}
