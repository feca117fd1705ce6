/*
 * Handles the verify SDK's token result during one-key login. Both callbacks first dismiss the
 * helper's progress dialog if there is one. On success, code 600001 is only logged. Code 600000
 * stores the token on the helper and starts a WxLoginTask on AppExecutors.executor, which then
 * carries the login to the server. On failure, the listener parses the result. Code 700000 quits
 * the login page and returns. Other codes quit the page inside the try and again after it. A parse
 * error skips to the final quit.
 */
package app.data;

import android.app.ProgressDialog;
import android.util.Log;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import app.data.OneKeyLoginHelper.LoginCallback;

public class OneKeyLoginListener implements UMTokenResultListener {
   public final OneKeyLoginHelper owner;

   public OneKeyLoginListener(OneKeyLoginHelper helper) {
      owner = helper;
   }

   public void onTokenFailed(String result) {
      StringBuilder message = new StringBuilder();
      // The getClass call does nothing with the owner's type; its result is discarded.
      owner.getClass();
      message.append("一键登录获取token失败：");
      message.append(result);
      Log.e("LoginPhoneUtils", message.toString());
      ProgressDialog dialog = owner.progressDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      try {
         UMTokenRet ret = UMTokenRet.fromJson(result);
         // Returning here keeps 700000 from reaching the second quitLoginPage call below.
         if ("700000".equals(ret.getCode())) {
            this.owner.verifyHelper.quitLoginPage();
            LoginCallback callback = this.owner.callback;
            if (callback != null) {
               LoginCallbackImpl impl = (LoginCallbackImpl) callback;
            }

            return;
         }

         // Codes other than 700000 call quitLoginPage here and then again after the try.
         this.owner.verifyHelper.quitLoginPage();
         LoginCallback callback = this.owner.callback;
         if (callback != null) {
            LoginCallbackImpl impl = (LoginCallbackImpl) callback;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // This call is also reached when fromJson or getCode throws, so the login page is quit even
      // when the result cannot be parsed.
      this.owner.verifyHelper.quitLoginPage();
      LoginCallback callback = this.owner.callback;
      if (callback != null) {
         LoginCallbackImpl impl = (LoginCallbackImpl) callback;
      }

   }

   public void onTokenSuccess(String result) {
      ProgressDialog dialog = this.owner.progressDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      try {
         UMTokenRet ret = UMTokenRet.fromJson(result);
         // This code is only logged, because no token comes with it.
         if ("600001".equals(ret.getCode())) {
            StringBuilder message = new StringBuilder();
            owner.getClass();
            message.append("唤起授权页成功：");
            message.append(result);
            Log.i("LoginPhoneUtils", message.toString());
         }

         if ("600000".equals(ret.getCode())) {
            StringBuilder message = new StringBuilder();
            owner.getClass();
            message.append("获取token成功：");
            message.append(ret.getCode());
            Log.i("LoginPhoneUtils", message.toString());
            // The token is stored on the helper before the task starts, and the task is built from
            // helper.token.
            this.owner.token = ret.getToken();
            OneKeyLoginHelper helper = this.owner;
            // The server login runs on the executor. WxLoginTask switches back to the UI thread
            // itself.
            AppExecutors.executor.execute(new WxLoginTask(helper, helper.token));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
