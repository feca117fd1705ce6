/*
 * Runs the sleep-timer countdown for PlayerService on each tick. It either broadcasts the
 * remaining time or, at zero, turns the timer off and pauses playback.
 */
package app.accessibility;

import android.content.Intent;

import app.data.AppPrefs;

import com.music.qishui.service.PlayerService;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class CountdownObserver implements Observer<Long> {
   public final PlayerService service;

   public CountdownObserver(PlayerService service) {
      this.service = service;
   }

   public void onSubscribe(@NonNull Disposable d) {
   }

   public void onNext(@NonNull Long tick) {
      // Each tick takes 1000 ms off the shared remaining time. For example, 3000 ms becomes 2000,
      // then 1000, then 0, and the third tick takes the pause branch.
      service.autoCloseDuration -= 1000L;
      if (service.autoCloseDuration <= 0L) {
         AppPrefs.setTimeCountDownSwitch(service, false);
         // Setting this flag makes AutoPauseFilter reject later ticks, so the stop branch runs
         // once per countdown.
         this.service.autoCloseOff = true;
         Intent intent = new Intent();
         intent.setAction("MUSIC_AUTO_PAUSE");
         this.service.sendBroadcast(intent);
         this.service.playerController.pause();
      } else {
         Intent intent = new Intent();
         intent.setAction("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN");
         // Sends both the configured total and the remaining time, so receivers can show progress.
         intent.putExtra("MUSIC_PARAMS_AUTO_CLOSE", this.service.autoCloseMillis);
         intent.putExtra("MUSIC_PARAMS_AUTO_CLOSE_TIME", this.service.autoCloseDuration);
         this.service.sendBroadcast(intent);
      }
   }

   public void onError(@NonNull Throwable e) {
   }

   public void onComplete() {
   }
}
