package task.web.util;

import android.webkit.ValueCallback;

public class JsResultCallback implements ValueCallback {
    @Override
    public void onReceiveValue(Object o) {
        // The result string is read but not used.
        String result = (String) o;
    }
}
