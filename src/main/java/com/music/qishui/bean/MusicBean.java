/*
 * Serializable audio item that also serves as a multi-type list entry through MultiItemEntity. Its
 * fields describe the source, title, cover, audio URL, duration, play count and favourite state,
 * all stored unchanged. getItemType is the only derived value: it splits items into two layout
 * types by whether an id is present.
 */
package com.music.qishui.bean;

import android.text.TextUtils;

import ui.adapter.multi.MultiItemEntity;

import java.io.Serializable;

/**
 * @description 音源
 */
public class MusicBean implements Serializable, MultiItemEntity {
    private String id;
    private String signer;//音源来源
    private String muTitle;//音源名称
    private String muDesc;//音源描述
    private String muImg;//音源封面
    private String audioUrl;//音源地址
    /**
     * Duration and play count are strings and are never parsed in this class.
     */
    private String duration;//音源时长
    private String listenCount;//播放量
    /**
     * Int type code that defaults to 0; getItemType does not use it.
     */
    private int muType;
    private boolean isLike;//是否收藏

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    /**
     * Example: an id of null or "" gives type 1, and "42" gives type 0. No other field affects the
     * result.
     */
    @Override
    public int getItemType() {
        // 没有 id 的条目使用单独的布局类型
        return TextUtils.isEmpty(id) ? 1 : 0;
    }

    public String getListenCount() {
        return listenCount;
    }

    public String getMuDesc() {
        return muDesc;
    }

    public String getMuImg() {
        return muImg;
    }

    public String getMuTitle() {
        return muTitle;
    }

    public int getMuType() {
        return muType;
    }

    public String getSigner() {
        return signer;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setListenCount(String listenCount) {
        this.listenCount = listenCount;
    }

    public void setMuDesc(String muDesc) {
        this.muDesc = muDesc;
    }

    public void setMuImg(String muImg) {
        this.muImg = muImg;
    }

    public void setMuTitle(String muTitle) {
        this.muTitle = muTitle;
    }

    public void setMuType(int muType) {
        this.muType = muType;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }
}
