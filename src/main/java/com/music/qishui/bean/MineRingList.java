/*
 * Data record for one of the user's ring lists: an int id, a cover picture URL, a name and a ring
 * count kept as a string.
 */
package com.music.qishui.bean;

/**
 * @description 我的铃声列表
 */
public class MineRingList {
    private int id;
    private String picUrl;
    private String ringListName;
    /**
     * The count is a string that this class never parses, so any arithmetic on it needs parsing by
     * the caller.
     */
    private String ringNum;

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRingListName() {
        return ringListName;
    }

    public String getRingNum() {
        return ringNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRingListName(String ringListName) {
        this.ringListName = ringListName;
    }

    public void setRingNum(String ringNum) {
        this.ringNum = ringNum;
    }
}
