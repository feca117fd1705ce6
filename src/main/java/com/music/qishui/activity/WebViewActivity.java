/*
 * start puts the type into the intent. initViews reads it, using DEFAULT_TYPE when the extra is
 * missing, and loads one URL into the WebView. Type 2 loads the "url" extra and sets no title. Any
 * other value not listed for the user agreement, including an unknown number, falls through to the
 * privacy policy.
 */
package com.music.qishui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.music.qishui.R;
import com.music.qishui.base.BaseActivity;

import app.util.AppUtils;

/**
 * Shows a legal text or a web page: type 0 and 4 the privacy policy, 1 and 5 the user agreement,
 * 2 the page in the extra "url".
 */
public class WebViewActivity extends BaseActivity {
    /**
     * A missing "type" extra therefore opens the privacy policy.
     */
    public static final int DEFAULT_TYPE = 0;

    public WebView webView;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews() {
        int type = getIntent().getIntExtra("type", DEFAULT_TYPE);
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient makes links open inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        if (type == 2) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        } else if (type == 1 || type == 5) {
            showTitle("用户协议");
            webView.loadUrl(AppUtils.getUserAgreementUrl(this));
        } else {
            showTitle("隐私政策");
            webView.loadUrl(AppUtils.getPrivacyPolicyUrl(this));
        }
    }
}
