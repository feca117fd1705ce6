/*
 * Event object carrying one int result code, set by its constructor.
 */
package com.music.qishui.bean;

public class EB_PayResult {
    public int code;

    public EB_PayResult(int code) {
        this.code = code;
    }
}
