/*
 * Runs a JavaScript string in a WebView when executed; the result goes to a callback that ignores
 * it, and the call belongs on the UI thread.
 */
package task.web.util;

import android.webkit.WebView;

public final class JsEvaluator implements Runnable {

    public final WebView webView;
    public final String script;

    public JsEvaluator(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.evaluateJavascript(script, new JsResultCallback());
    }
}
