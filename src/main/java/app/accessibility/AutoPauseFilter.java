/*
 * Passes each Long tick on only while the player service's autoCloseOff flag is false, so ticks
 * stop reaching the countdown once CountdownObserver sets that flag.
 */
package app.accessibility;

import com.music.qishui.service.PlayerService;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

public class AutoPauseFilter implements Predicate<Long> {
   public final PlayerService service;

   public AutoPauseFilter(PlayerService service) {
      this.service = service;
   }

   public boolean test(@NonNull Long tick) throws Exception {
      return !this.service.autoCloseOff;
   }
}
