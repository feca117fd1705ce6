/*
 * Serializable page of MusicBean items with a flag that tells whether this is the last page.
 */
package com.music.qishui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description 音源信息
 */
public class MusicListBean implements Serializable {
    private boolean isLastPage;
    /**
     * May be null when unset; getList returns this same list, not a copy.
     */
    private ArrayList<MusicBean> list;

    public ArrayList<MusicBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setList(ArrayList<MusicBean> list) {
        this.list = list;
    }
}
