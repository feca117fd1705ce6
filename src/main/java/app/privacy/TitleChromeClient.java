/*
 * Copies each non-empty page title reported by the WebView into the activity's titleView, so the
 * header follows navigation. A null or empty title keeps the previous text.
 */
package app.privacy;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hhjz.pdlib.WebViewActivity;

public class TitleChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public TitleChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (!TextUtils.isEmpty(title)) {
            this.activity.titleView.setText(title);
        }
    }
}
