/*
 * Serializable event object bundling an id, a path and two int codes, one for the operation type
 * and one for the media type, all set once by its constructor.
 */
package com.music.qishui.bean;

import java.io.Serializable;

public class EB_FunFromVip implements Serializable {
    public String id;
    public String path;
    public int operationType;//操作类型
    public int mediaType;//媒体类型
    public EB_FunFromVip(String id,String path,int operationType,int mediaType){
        this.id = id;
        this.path = path;
        this.operationType = operationType;
        this.mediaType = mediaType;
    }
}
