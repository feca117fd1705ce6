/*
 * WebViewClient that reloads each navigated URL in the same WebView and prints it to stdout.
 * Returning true means the WebView's default handling is skipped. The dialog argument is not kept.
 */
package app.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PayWebViewClient extends WebViewClient {
    public PayWebViewClient(PaymentWebDialog paymentWebDialog) {
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        System.out.println("shouldOverrideUrlLoading=====" + url);
        return true;
    }
}
