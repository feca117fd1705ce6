/*
 * Serializable holder for the single url field of an upload result.
 */
package com.music.qishui.bean;

import java.io.Serializable;

public class UploadFileResult implements Serializable {
    public String url;
}
