/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view that
 * asked for it, and returning true stops the system from handling it.
 */
package app.privacy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hhjz.pdlib.WebViewActivity;

public class LinkWebViewClient extends WebViewClient {

    public LinkWebViewClient(WebViewActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
