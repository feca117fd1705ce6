/*
 * Handles the result of the verify SDK's environment check for one-key login. A failure marks the
 * helper as not supporting one-key login, logs the result and shows a toast asking for mobile
 * data. On success, code 600024 pre-loads the login page with a 5000 ms timeout through
 * PreLoginListener. If autoLogin is set, it then calls startLogin. Any other code shows a toast
 * that includes the raw result.
 */
package app.data;

import android.util.Log;

import app.util.AppUtils;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.Objects;
import app.data.OneKeyLoginHelper.LoginCallback;

public class PhoneTokenListener implements UMTokenResultListener {
   public final OneKeyLoginHelper owner;

   public PhoneTokenListener(OneKeyLoginHelper helper) {
      owner = helper;
   }

   public void onTokenFailed(String result) {
      OneKeyLoginHelper helper = owner;
      // Later code on the helper can read oneKeySupported to skip the one-key path after this
      // failure.
      helper.oneKeySupported = false;
      StringBuilder message = new StringBuilder();
      // Throws NullPointerException if the owner is null, before anything is logged.
      Objects.requireNonNull(helper);
      message.append("checkEnvAvailable：");
      message.append(result);
      Log.e("LoginPhoneUtils", message.toString());
      LoginCallback callback = this.owner.callback;
      if (callback != null) {
         LoginCallbackImpl impl = (LoginCallbackImpl) callback;
      }

      AppUtils.showToast(this.owner.context, "请检查手机移动网络数据是否打开");
   }

   public void onTokenSuccess(String result) {

      try {
         OneKeyLoginHelper helper = this.owner;

         StringBuilder message = new StringBuilder();
         Objects.requireNonNull(helper);
         message.append("checkEnvAvailable：");
         message.append(result);
         Log.i("LoginPhoneUtils", message.toString());
         UMTokenRet ret = UMTokenRet.fromJson(result);
         if ("600024".equals(ret.getCode())) {
            // The 5000 ms is the time limit passed to the SDK's page pre-load, with
            // PreLoginListener receiving its outcome.
            this.owner.verifyHelper.accelerateLoginPage(5000, new PreLoginListener(this.owner));
            helper = this.owner;
            if (helper.autoLogin) {
               // startLogin runs right after the pre-load request is made; it does not wait for
               // PreLoginListener.
               helper.startLogin();
            }
         } else {
            AppUtils.showToast(this.owner.context, "检测到网络环境不支持一键登录" + result);
            LoginCallback callback = this.owner.callback;
            if (callback != null) {
               LoginCallbackImpl impl = (LoginCallbackImpl) callback;
            }
         }
      } catch (Exception e) {
         // A parse failure is only printed: no toast is shown and the login is not started.
         e.printStackTrace();
      }
   }
}
