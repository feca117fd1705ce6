/*
 * Plain data record for one barrage entry: display strings plus a time point and two numeric ids,
 * each with a getter and setter that store and return the value unchanged.
 */
package com.music.qishui.bean;

public class BarrageInfo {

    private String iconPath;
    private String member;
    private String color;
    private String message;
    /**
     * Stored as a long, with no unit given in this class; it reads 0 when never set.
     */
    private long time_point;
    /**
     * Both ids are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long uid;
    private long vid;

    public String getColor() {
        return color;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getMember() {
        return member;
    }

    public String getMessage() {
        return message;
    }

    public long getTime_point() {
        return time_point;
    }

    public long getUid() {
        return uid;
    }

    public long getVid() {
        return vid;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime_point(long time_point) {
        this.time_point = time_point;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }
}
