/*
 * Holds one ad and app configuration record as plain strings, with getters and setters that do no
 * checks when a value is set. appId and the four ad slot ids (screen, insert, encourage, info
 * stream) are read through getters that return a fixed default string when the stored value is
 * null or empty, so those getters never return an empty id. Every other getter returns the stored
 * value unchanged, including null.
 */
package com.music.qishui.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 广告信息
 */
public class ADConfigInfo implements Serializable {
    // 开屏id
    private String screenId;
    /**
     * Plain id with no fallback, so getId may return null.
     */
    private String id;
    //   应用名
    private String projectName;
    //    应用id
    private String applicationId;
    private String channel;
    private String androidVersionCode;
    /**
     * The three switch fields are kept as raw strings and are never parsed in this class; callers
     * interpret them.
     */
    private String appSwitch;
    private String videoSwitch;
    private String bookSwitch;
//    插屏id
    private String insertId;
    private String appId;
//   激励广告id
    private String encourageId;
    private String infoStreamId;

    public String getAndroidVersionCode() {
        return androidVersionCode;
    }

    public String getAppId() {
        // Example: an appId of null or "" returns the fixed string "YOUR_APP_ID", while "123"
        // returns "123". The four ad id getters below follow the same rule, each with its own
        // default string.
        return TextUtils.isEmpty(appId) ? "YOUR_APP_ID" : appId;
    }

    public String getAppSwitch() {
        return appSwitch;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getBookSwitch() {
        return bookSwitch;
    }

    public String getChannel() {
        return channel;
    }

    public String getEncourageId() {
        return TextUtils.isEmpty(encourageId) ? "YOUR_ENCOURAGE_AD_ID" : encourageId;
    }

    public String getId() {
        return id;
    }

    public String getInfoStreamId() {
        return TextUtils.isEmpty(infoStreamId) ? "YOUR_INFO_STREAM_AD_ID" : infoStreamId;
    }

    public String getInsertId() {
        return TextUtils.isEmpty(insertId) ? "YOUR_INSERT_AD_ID" : insertId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getScreenId() {
        return TextUtils.isEmpty(screenId) ? "YOUR_SCREEN_AD_ID" : screenId;
    }

    public String getVideoSwitch() {
        return videoSwitch;
    }

    public void setAndroidVersionCode(String androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    /**
     * Storing null or "" here does not make getAppId return empty; it returns its default string
     * instead.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSwitch(String appSwitch) {
        this.appSwitch = appSwitch;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBookSwitch(String bookSwitch) {
        this.bookSwitch = bookSwitch;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEncourageId(String encourageId) {
        this.encourageId = encourageId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoStreamId(String infoStreamId) {
        this.infoStreamId = infoStreamId;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch;
    }
}
