/*
 * Holds one OkHttpClient per instance, with a static instance slot and an empty ProgressListener
 * marker interface.
 */
package app.data;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
   public static HttpClientHolder instance;

   public final OkHttpClient client = new OkHttpClient();

   public interface ProgressListener {
   }
}
