/*
 * Opens a full-screen dialog whose WebView loads a payment page for the given phone number, and
 * lets the page call back through a JavaScript bridge. When no user info is loaded, nothing is
 * built and every field stays null. The page calls closePage or notifyPayResult on
 * PaymentJsBridge. Both of these dismiss the dialog and, when paymentCallback has been assigned,
 * cast it to LoginMobileAfterActivity.LoginCallbackHelper and call close() on it. notifyPayResult
 * does this only for result codes 0 to 2. A result also shows a toast and posts
 * EB_UpdateUserInfo(true) on the default EventBus.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.music.qishui.MyApplication;
import com.music.qishui.activity.LoginMobileAfterActivity;
import com.music.qishui.bean.EB_UpdateUserInfo;
import com.music.qishui.R;

import java.util.Objects;

import app.util.AppUtils;

public class PaymentWebDialog {
    public Dialog dialog;
    public View contentView;
    public PaymentCallback paymentCallback;
    public Context context;
    public String payUrl;

    /**
     * An empty type whose only use is a cast in the bridge, so any callback assigned must be a
     * LoginMobileAfterActivity.LoginCallbackHelper or the cast throws ClassCastException.
     */
    public interface PaymentCallback {
    }

    /**
     * The constructor leaves paymentCallback null; the bridge's close() calls run only if the
     * public field is assigned afterwards.
     */
    public PaymentWebDialog(Context context, String phoneNumber) {
        // The early return leaves dialog, context and payUrl null and shows nothing.
        if (MyApplication.getUserInfo() == null)
            return;
        // The phone number is placed into the telNum query parameter exactly as passed.
        payUrl = "https://www.payment-host.example/h5/test.html?telNum=" + phoneNumber + "&packageName=com.music.qishui";
        this.context = context;
        dialog = new Dialog(this.context, 2131886628);
        contentView = LayoutInflater.from(this.context).inflate(2131492965, null);
        WebView mWebView = (WebView) contentView.findViewById(R.id.webView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the other dialogs in this package, the height is also MATCH_PARENT, so the page
        // fills the whole screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Here the content view and cancel flags are set before show(), and no Back-key listener
        // is installed, unlike ConfirmDialog and EditNameDialog.
        dialog.show();

        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // JavaScript must be enabled for page script to call the bridge methods.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setMixedContentMode(0);
        // Registered under the name "android", so page script reaches the bridge as
        // window.android.closePage() and window.android.notifyPayResult(code).
        mWebView.addJavascriptInterface(new PaymentJsBridge(), "android");
        mWebView.setWebViewClient(new PayWebViewClient(this));
        mWebView.loadUrl(payUrl);
    }

    /**
     * An inner class, so that its methods can reach the enclosing dialog, context and
     * paymentCallback fields.
     */
    public class PaymentJsBridge {
        @JavascriptInterface
        public void closePage() {
            System.out.println("webview调用 closePage");
            if (dialog != null) {
                dialog.dismiss();
            }
            // The dialog is dismissed whether or not a callback is set; close() runs only when one
            // has been assigned.
            if (paymentCallback != null) {
                ((LoginMobileAfterActivity.LoginCallbackHelper) paymentCallback).close();
            }
        }

        /**
         * Codes 0, 1 and 2 each pick a message and close the callback if one is set; code 0 also
         * posts an update event before closing. Any other code skips the callback but still shows
         * the toast, dismisses the dialog and posts the event below.
         */
        @JavascriptInterface
        public void notifyPayResult(int result) {
            System.out.println("webview调用 notifyPayResult");
            String msg = null;
            switch (result) {
                case 0:
                    msg = "开通成功！";
                    if (paymentCallback != null) {
                        LoginMobileAfterActivity.LoginCallbackHelper helper = (LoginMobileAfterActivity.LoginCallbackHelper) paymentCallback;
                        Objects.requireNonNull(helper);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EB_UpdateUserInfo(true));
                        helper.close();
                    }
                    break;
                case 1:
                    msg = "开通失败！";
                    if (paymentCallback != null) {
                        ((LoginMobileAfterActivity.LoginCallbackHelper) paymentCallback).close();
                    }
                    break;
                case 2:
                    msg = "用户已开通";
                    if (paymentCallback != null) {
                        ((LoginMobileAfterActivity.LoginCallbackHelper) paymentCallback).close();
                    }
                    break;
            }
            // These steps run for every code after the switch, so code 0 posts
            // EB_UpdateUserInfo(true) once inside the switch and once here.
            AppUtils.showToast(context, msg + "");
            if (dialog != null) {
                dialog.dismiss();
            }
            EB_UpdateUserInfo update = new EB_UpdateUserInfo(true);
            org.greenrobot.eventbus.EventBus.getDefault().post(update);
        }
    }

}
