/*
 * Writes an OkHttp response body to savePath/fileName in 2048-byte chunks. Progress, completion
 * and errors are posted to the UI thread of the Activity held by the owner's task dialog. The
 * owner must be a DownloadTask.DownloadResultHandler, because every callback casts it to that
 * type. Completion goes to MediaSaveTask, each chunk to ProgressUpdater, and failures of both the
 * call and the write to ErrorReporter.
 */
package app.data;

import android.app.Activity;

import app.dialog.DownloadTask;
import app.dialog.ErrorReporter;
import app.dialog.MediaSaveTask;
import app.dialog.ProgressUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {
   public final HttpClientHolder.ProgressListener owner;
   public final String savePath;
   public final String fileName;

   /**
    * The holder argument is not stored; only the listener and the target location are kept.
    */
   public DownloadCallback(HttpClientHolder holder, HttpClientHolder.ProgressListener listener, String savePath, String fileName) {
      this.owner = listener;
      this.savePath = savePath;
      this.fileName = fileName;
   }

   public void onFailure(Call call, IOException e) {
      DownloadTask.DownloadResultHandler handler = (DownloadTask.DownloadResultHandler)this.owner;
      Activity activity = (Activity)handler.task.dialogHolder.context;
      // Failure is handed to the UI thread because the handler drives dialog views.
      activity.runOnUiThread(new ErrorReporter(handler, e));
   }

   public void onResponse(Call call, Response response) throws IOException {
      byte[] buffer = new byte[2048];
      File file = new File(this.savePath);
      if (!file.exists()) {
         // Creates the whole directory chain before the file is opened, so a missing folder does
         // not make FileOutputStream fail.
         file.mkdirs();
      }

      file = new File(file, this.fileName);
      InputStream input = null;
      FileOutputStream output = null;

      try {
         input = response.body().byteStream();
         long total = response.body().contentLength();
         output = new FileOutputStream(file);
         long written = 0L;

         while(true) {
            int read = input.read(buffer);
            if (read == -1) {
               // The output is flushed before MediaSaveTask receives the file, so it sees all the
               // written bytes.
               output.flush();
               DownloadTask.DownloadResultHandler handler = (DownloadTask.DownloadResultHandler)this.owner;
               Activity activity = (Activity)handler.task.dialogHolder.context;
               activity.runOnUiThread(new MediaSaveTask(handler, file));
               break;
            }

            output.write(buffer, 0, read);
            written += read;
            DownloadTask.DownloadResultHandler handler = (DownloadTask.DownloadResultHandler)this.owner;
            Activity activity = (Activity)handler.task.dialogHolder.context;
            // Progress is a percentage of contentLength. For example, 1024 of 4096 bytes gives 25.
            // One update is posted for every chunk read.
            activity.runOnUiThread(new ProgressUpdater(handler, (int)((float)written / (float)total * 100.0F)));
         }
      } catch (Exception e) {
         DownloadTask.DownloadResultHandler handler = (DownloadTask.DownloadResultHandler)this.owner;
         Activity activity = (Activity)handler.task.dialogHolder.context;
         // Any exception from reading or writing is reported once, and the loop stops.
         activity.runOnUiThread(new ErrorReporter(handler, e));
      } finally {
         // Both streams are closed whatever the outcome, and an error while closing is ignored.
         try {
            if (input != null) {
               input.close();
            }
            if (output != null) {
               output.close();
            }
         } catch (IOException ex) {
         }
      }

   }

}
