/*
 * Logs the path and URI when a media scan finishes. A single shared INSTANCE serves every scan
 * request.
 */
package app.data;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public static final MediaScanListener INSTANCE = new MediaScanListener();

   public final void onScanCompleted(String path, Uri uri) {
      Log.d("SaveUtils", "saveVideoToAlbum: " + path + " " + uri);
   }
}
