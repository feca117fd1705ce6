/*
 * Serializable page of image results: a list of MediaDetailsInfo plus paging counters and a
 * last-page flag, all stored and returned unchanged.
 */
package com.music.qishui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description 图片信息
 */
public class ImageListBean implements Serializable {
    /**
     * These counters are primitive ints, so a missing value reads as 0.
     */
    private int total;
    private int page;
    private int pageSize;
    private boolean isLastPage;
    private ArrayList<MediaDetailsInfo> photoList;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the same list object, not a copy, so a caller that changes it changes this page's
     * contents.
     */
    public ArrayList<MediaDetailsInfo> getPhotoList() {
        return photoList;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhotoList(ArrayList<MediaDetailsInfo> photoList) {
        this.photoList = photoList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
