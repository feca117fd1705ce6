/*
 * Handles the user-info reply that ends the one-key login. It stores the returned UserInfo
 * application-wide. If the helper has a callback, it opens LoginMobileAfterActivity from the
 * callback's context.
 */
package app.data;

import android.content.Intent;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginMobileAfterActivity;
import com.music.qishui.bean.UserInfo;
import com.music.qishui.net.interceptors.OnResponseListener;
import app.data.OneKeyLoginHelper.LoginCallback;

public class LoginInfoCallback implements OnResponseListener {
   public final OneKeyLoginHelper owner;

   public LoginInfoCallback(OneKeyLoginHelper helper) {
      this.owner = helper;
   }

   public void onSuccess(Object o) {
      MyApplication.setUserInfo((UserInfo)o);

      LoginCallback callback = this.owner.callback;
      if (callback != null) {
         // The callback is assumed to be a LoginCallbackImpl, because its context is needed to
         // start the activity.
         LoginCallbackImpl impl = (LoginCallbackImpl) callback;
         impl.context.startActivity(new Intent(impl.context, LoginMobileAfterActivity.class));
      }

   }

   /**
    * Errors are ignored here, so a failed user-info request leaves the login without a next
    * screen.
    */
   public void onError(String code, String message, String data) {
   }
}
