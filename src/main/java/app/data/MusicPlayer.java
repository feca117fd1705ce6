/*
 * Downloads a track into one cache file, plays it with a MediaPlayer and broadcasts the position
 * every half second while it plays. downloadAndPlay releases any current player and copies the
 * URL's content to the cache file on an io thread. On the main thread it then builds, prepares and
 * starts a new player and calls startProgressUpdates. The flag isStopped is shared by the progress
 * timer, pause and the completion listener, and setting it true ends the timer stream at its next
 * tick. The callback is cast to PlayerService.PlaybackListener wherever it is used, so another
 * PlaybackCallback implementation would fail with ClassCastException.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.music.qishui.service.PlayerService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

public class MusicPlayer {
    public Observer<Long> progressObserver;
    public Context context;
    /**
     * Always the same file name in the cache directory, so each download overwrites the previous
     * track.
     */
    public File cacheFile;
    public MediaPlayer mediaPlayer;
    public PlaybackCallback callback;
    /**
     * Setting isStopped makes the progress stream end at its next tick, and the service is then
     * told through the static onPlaybackCompleted.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            isStopped=true;
            if (callback != null) {
                PlayerService.onPlaybackCompleted(((PlayerService.PlaybackListener) callback).service);
            }
            Log.i("OnCompletionListener", "MediaPlayer Released");
        }
    };
    public boolean isStopped = true;
    /**
     * Set false when a download starts and true once its result has been handled, whether it
     * succeeded or failed.
     */
    public boolean loading = false;

    public MusicPlayer(Context context, PlaybackCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * isStopped must be cleared before subscribing, or takeWhile would end the new stream at its
     * first tick.
     */
    public final void startProgressUpdates() {
        if (progressObserver != null) {
            progressObserver.onComplete();
        }

        isStopped = false;
        progressObserver = new Observer<Long>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                if (callback == null) {
                    return;
                }
                if (mediaPlayer == null) {
                    return;
                }
                if (isStopped) {
                    return;
                }
                int total = mediaPlayer.getDuration();
                int current = mediaPlayer.getCurrentPosition();
                PlayerService.PlaybackListener listener = (PlayerService.PlaybackListener) callback;
                Intent intent = new Intent();
                intent.setAction("MUSIC_AUTO_PLAYING");
                intent.putExtra("MUSIC_PARAMS_CURRENT_PROGRESS", current);
                intent.putExtra("MUSIC_PARAMS_CURRENT_DURATION", total);
                // Progress goes out as a broadcast through the service, in milliseconds for both
                // position and duration.
                listener.service.sendBroadcast(intent);
                System.out.println("播放时回调：current="+current+",duration="+total);
            }


            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // interval emits its first value after 500 ms, so the first progress broadcast comes half
        // a second after playback starts.
        Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        // Keep emitting only while playback is running.
                        return !isStopped;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressObserver);

    }
    public void pause() {
        if (mediaPlayer != null) {
            // Setting isStopped ends the progress stream, so resuming needs another
            // startProgressUpdates call.
            isStopped = true;
            mediaPlayer.pause();
        }
    }
    public void downloadAndPlay(final String url) {
        // The old player is stopped and released before the download starts, so a progress tick
        // arriving during the download finds no player and returns.
        isStopped = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        loading = false;
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> emitter) throws Exception {
                        try {
                            URLConnection connection = new URL(url).openConnection();
                            InputStream inputStream = connection.getInputStream();

                            // cacheFile is assigned here on the io thread and read in onNext on
                            // the main thread, after observeOn has handed the value over.
                            cacheFile = new File(context.getCacheDir(), "mediafile");
                            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                            byte[] buffer = new byte[16384];
                            int count;

                            Log.i("FileOutputStream", "Download");
                            // read returns -1 at end of stream, which ends the loop.
                            while ((count = inputStream.read(buffer)) > 0) {
                                fileOutputStream.write(buffer, 0, count);
                            }
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            Log.i("FileOutputStream", "Saved");
                            // Exactly one value is emitted: 0 after a complete copy, -1 after any
                            // exception, including a failed connection or write. onComplete is
                            // never signalled.
                            emitter.onNext(0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            emitter.onNext(-1);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull Object o) {
                        Integer val = (Integer) o;
                        if (val == 0) {
                            // The completion listener is attached before start so the end of the
                            // track is not missed.
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setOnCompletionListener(completionListener);
                            try {
                                FileInputStream fileInputStream = new FileInputStream(cacheFile);
                                mediaPlayer.setDataSource(fileInputStream.getFD());
                                // prepare runs synchronously on the main thread, reading the local
                                // file.
                                mediaPlayer.prepare();
                                Log.i("MediaPlayer", "Start Player");
                                mediaPlayer.start();
                                startProgressUpdates();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    ((PlayerService.PlaybackListener) callback).onDownloadFail("歌曲下载失败！");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    ((PlayerService.PlaybackListener) callback).onDownloadFail("歌曲文件损坏！");
                                }
                            } finally {
                                loading = true;
                            }
                        } else {
                            if (callback != null) {
                                ((PlayerService.PlaybackListener) callback).onDownloadFail("歌曲下载失败！");
                            }

                        }
                        // loading ends true on every path, including the -1 failure branch.
                        loading = true;
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Only acts when a player exists; it restarts from position 0 and resumes progress updates,
     * which clears isStopped.
     */
    public void replay() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            startProgressUpdates();
        }
    }


    public interface PlaybackCallback {}
}
