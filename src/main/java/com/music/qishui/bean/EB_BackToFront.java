/*
 * Serializable event object carrying one int launcher type, set by its constructor.
 */
package com.music.qishui.bean;

import java.io.Serializable;

public class EB_BackToFront implements Serializable {
    public EB_BackToFront(int type) {
        this.launcherType = type;
    }

    public int launcherType = 0;
}
