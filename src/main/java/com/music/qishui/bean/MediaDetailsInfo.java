/*
 * Serializable record for one media item, holding image, video and audio URLs, author details,
 * like state and two int display codes. Most accessors store and return fields unchanged. Only
 * getImgUrl derives its result: it falls back from the image URL to the video URL, so an item with
 * only a video still yields a URL. There are two constructors, an empty one and one that sets only
 * the image URL.
 */
package com.music.qishui.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MediaDetailsInfo implements Serializable {
    private String imgUrl;//图片地址，为空时取视频地址
    private String ahthorAvatar;//作者头像
    private String audioUrl;
    /**
     * Both codes are primitive ints that default to 0 when never set; this class does not
     * interpret them.
     */
    private int layoutType = 0;//页面类型
    private int resourceType = 0;//资源类型
    private String authorName;//作者昵称
    private String id;
    /**
     * Kept as a raw string and never interpreted here, like likeCount below.
     */
    private String isVip;
    private boolean isLike;
    private String likeCount;
    private String mAdId;
    private String movUrl;
    private String remark;
    private String smallUrl;
    private String title;
    private String type;
    private String visitUrl;

    public MediaDetailsInfo() {
    }

    /**
     * Sets only the image URL; every other field keeps its default of null, 0 or false.
     */
    public MediaDetailsInfo(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAhthorAvatar() {
        return ahthorAvatar;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns imgUrl when it has text. For null or "" it returns movUrl, which may itself be null.
     * Example: imgUrl "" and movUrl "a.mp4" gives "a.mp4".
     */
    public String getImgUrl() {
        if (!TextUtils.isEmpty(imgUrl)) {
            return imgUrl;
        }
        return movUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getLikeCount() {
        return likeCount;
    }

    /**
     * Returns the raw video URL, whereas getImgUrl returns it only as a fallback.
     */
    public String getMovUrl() {
        return movUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public boolean isLike() {
        return isLike;
    }

    public String getmAdId() {
        return mAdId;
    }

    public void setAhthorAvatar(String ahthorAvatar) {
        this.ahthorAvatar = ahthorAvatar;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setting null or "" here makes getImgUrl fall back to movUrl.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * This also changes what getImgUrl returns whenever imgUrl is empty.
     */
    public void setMovUrl(String movUrl) {
        this.movUrl = movUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    public void setmAdId(String mAdId) {
        this.mAdId = mAdId;
    }
}
