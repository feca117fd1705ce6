/*
 * Serializable event object carrying one download flag, fixed by its only constructor.
 */
package com.music.qishui.bean;

import java.io.Serializable;

public class EB_Download implements Serializable {
    public boolean isDownload = false;
    public EB_Download(boolean isDownload){
        this.isDownload = isDownload;
    }

}
