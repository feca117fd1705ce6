/*
 * Shows one web page full screen. The action bar is hidden, pdlib_back gets a BackClickListener,
 * and the WebView gets a LinkWebViewClient and a TitleChromeClient. Each of these is given this
 * activity, and the page from the "url" extra then loads into pdlib_web.
 */
package com.hhjz.pdlib;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.privacy.BackClickListener;
import app.privacy.LinkWebViewClient;
import app.privacy.TitleChromeClient;

/** Shows the web page given in the extra "url", with its title in the bar; back goes back a page. */
public class WebViewActivity extends AppCompatActivity {
    public TextView titleView;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.pdsdk_activity_web);
        // The TitleChromeClient is created after this lookup, so titleView is set before any page
        // title arrives.
        titleView = findViewById(R.id.pdlib_title);
        findViewById(R.id.pdlib_back).setOnClickListener(new BackClickListener(this));
        webView = findViewById(R.id.pdlib_web);
        webView.setWebViewClient(new LinkWebViewClient(this));
        webView.setWebChromeClient(new TitleChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first, and the activity closes only from the first page
        // loaded.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
