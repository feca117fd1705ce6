/*
 * Serializable data holder for one ring list: its id, owning user id, cover photo URL, name,
 * description and ringtone count. Each field is read and written only through a plain getter and
 * setter, with no checks or conversions.
 */
package com.music.qishui.bean;

import java.io.Serializable;

public class RingListDetails implements Serializable {
    /**
     * Every field stays null, or zero for ringtoneCount, until its setter is called.
     */
    private String id;
    private String userId;
    private String photoUrl;
    private String ringtoneName;
    private String description;
    private long ringtoneCount;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getRingtoneCount() {
        return ringtoneCount;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public String getUserId() {
        return userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRingtoneCount(long ringtoneCount) {
        this.ringtoneCount = ringtoneCount;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
