// Stand-in for the Pangle ad SDK class CSJAdError, written for this project's callers.
package com.bytedance.sdk.openadsdk;

/** A load or render error; the stand-in never fails, so none is made here. */
public final class CSJAdError {
    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
