package task.web.util;

import android.webkit.ValueCallback;

public class JsResultCallback implements ValueCallback {
    @Override
    public void onReceiveValue(Object value) {
        // The script's result is not used.
    }
}
