package app.privacy;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hhjz.pdlib.WebViewActivity;

/**
 * Mirrors the page title into the activity's title bar.
 */
public class TitleChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public TitleChromeClient(WebViewActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // An empty title is ignored so the previous text stays.
        if (!TextUtils.isEmpty(str)) {
            this.activity.titleView.setText(str);
        }
    }
}
