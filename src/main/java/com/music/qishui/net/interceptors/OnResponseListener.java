package com.music.qishui.net.interceptors;

/**
 * Outcome of a ServerApi call. onSuccess gets the parsed content (a bean, a String, a JSONArray or
 * null); onError gets the error code as text ("-3" network, "-2" bad status or body, otherwise the
 * server's code), the server's message and the raw content, which may be null.
 */
public interface OnResponseListener {
    void onSuccess(Object data);

    /**
     * The code is text, so compare it as "-2".equals(code), and allow for a null content.
     */
    void onError(String code, String message, String content);
}
