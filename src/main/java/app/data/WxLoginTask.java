/*
 * Runs on a background executor and switches to the UI thread of the helper's context, which must
 * be an Activity. There it closes the SDK login page and sends the one-key token to the server
 * with login type 2. LoginResponseListener handles the reply.
 */
package app.data;

import android.app.Activity;

import com.music.qishui.net.ServerApi;

import java.util.Objects;

public class WxLoginTask implements Runnable {
   public final String token;
   public final OneKeyLoginHelper owner;

   public WxLoginTask(OneKeyLoginHelper helper, String token) {
      owner = helper;
      this.token = token;
   }

   public void run() {
      ((Activity)owner.context).runOnUiThread(new Runnable() {
         public void run() {
            // The login page is closed before the server request is sent.
            WxLoginTask.this.owner.verifyHelper.quitLoginPage();
            OneKeyLoginHelper helper = WxLoginTask.this.owner;
            Objects.requireNonNull(helper);
            // The 2 is the login type passed to loginByWx along with the token taken at
            // construction.
            ServerApi.loginByWx(2, WxLoginTask.this.token, new LoginResponseListener(helper));
         }
      });
   }
}
