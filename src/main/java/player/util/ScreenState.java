/*
 * Holds public landscape and auto-rotate flags for the player screen.
 */
package player.util;

import android.annotation.SuppressLint;

public class ScreenState {

  public boolean landscape;
  public boolean autoRotate;


  @SuppressLint("SourceLockedOrientationActivity")
  public int getLockedOrientation() {
    throw null;
  }

  public void setLocked(boolean locked) {
    throw null;
  }
}
