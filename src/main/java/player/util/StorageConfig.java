/*
 * Holds a DEFAULT_MODE constant, set to 0 in a static initializer.
 */
package player.util;

import android.os.Environment;

public class StorageConfig {
  public static final int DEFAULT_MODE;

  static {
    DEFAULT_MODE = 0;
  }

  static {
    Environment.getExternalStorageDirectory().getPath();
  }
}
