/*
 * Handles the server's reply to the token login. On success it resets the Net instance, saves the
 * authorization token and the user id, and then requests the user info. LoginInfoCallback carries
 * that request forward. On error it shows the server message as a toast.
 */
package app.data;

import com.music.qishui.MyApplication;
import com.calsalix.lib_trackz.bean.WxLoginBean;
import com.music.qishui.net.Net;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;
import app.data.OneKeyLoginHelper.LoginCallback;

public class LoginResponseListener implements OnResponseListener {
   public final OneKeyLoginHelper owner;

   public LoginResponseListener(OneKeyLoginHelper helper) {
      this.owner = helper;
   }

   public void onError(String code, String message, String data) {
      AppUtils.showToast(this.owner.context, message);
      LoginCallback callback = this.owner.callback;
      if (callback != null) {
         LoginCallbackImpl impl = (LoginCallbackImpl) callback;
      }

   }

   public void onSuccess(Object o) {
      WxLoginBean bean = (WxLoginBean) o;
      Net.get().clear();
      // The token is saved before getUserInfo is issued, so that request runs after the new login
      // is stored.
      AppPrefs.setToken(this.owner.context, bean.getAuthorization());
      MyApplication.setUserId(bean.getUserId());
      OneKeyLoginHelper helper = this.owner;
      // The user id for the request is read back from AppPrefs through the helper's context.
      ServerApi.getUserInfo(AppPrefs.getUserId(helper.context), new LoginInfoCallback(helper));

   }
}
