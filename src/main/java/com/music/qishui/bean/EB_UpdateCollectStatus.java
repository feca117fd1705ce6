/*
 * Serializable event object reporting that the collect flag of the item with this id and data type
 * is now isCollect.
 */
package com.music.qishui.bean;

import java.io.Serializable;

/**
 * @description 更新收藏状态
 */
public class EB_UpdateCollectStatus implements Serializable {
    public int type;//更新数据类型
    public String id;
    public boolean isCollect;

    public EB_UpdateCollectStatus(int type, String id, boolean isCollect) {
        this.type = type;
        this.id = id;
        this.isCollect = isCollect;
    }

}
