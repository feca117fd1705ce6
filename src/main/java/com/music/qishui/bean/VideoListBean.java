/*
 * One page of media results: the items and a flag saying whether this page is the last one.
 */
package com.music.qishui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description 视频信息
 */
public class VideoListBean implements Serializable {
    private boolean isLastPage;
    /**
     * Null when the source has no list.
     */
    private ArrayList<MediaDetailsInfo> list;

    public ArrayList<MediaDetailsInfo> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
