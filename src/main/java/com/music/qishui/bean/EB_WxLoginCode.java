/*
 * Serializable event object carrying one login code string from its constructor.
 */
package com.music.qishui.bean;

import java.io.Serializable;

public class EB_WxLoginCode implements Serializable {
    public String code;

    public EB_WxLoginCode(String code) {
        this.code = code;
    }
}
