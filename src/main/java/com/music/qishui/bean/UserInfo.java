/*
 * Serializable user profile whose fields are filled by setters or by Gson, which reads the phone
 * number from the JSON key "phoNum". Two getters derive their answer rather than return the stored
 * field: membership also depends on the current clock, and visitor status depends on guestStatus.
 * The stored isVisitor flag is written by setVisitor and printed by toString, but isVisitor() does
 * not read it. collectCount is not part of toString.
 */
package com.music.qishui.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String guestStatus;
    private String iconPath;
    private long memberEnd;
    private long memberStart;
    private String memberStatus;
    private String nikeName;
    /**
     * Gson maps the JSON key "phoNum" onto this field, so a JSON key named "phoneNum" is not read
     * into it.
     */
    @SerializedName("phoNum")
    private String phoneNum;
    private String userId;
    private String uuid;
    /**
     * Only setVisitor writes this and only toString reads it; isVisitor() works it out from
     * guestStatus instead.
     */
    private boolean isVisitor = false;
    private int collectCount = 0;

    public int getCollectCount() {
        return this.collectCount;
    }

    public String getGuestStatus() {
        return this.guestStatus;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public long getMemberEnd() {
        return this.memberEnd;
    }

    public long getMemberStart() {
        return this.memberStart;
    }

    /**
     * Reports "1" only when the stored status is exactly "1" and memberEnd, compared as epoch
     * milliseconds, is later than now; every other case gives "0", including a null status or an
     * expired member. For example, status "1" with memberEnd one second in the past gives "0". The
     * result can change between calls without any setter being called.
     */
    public String getMemberStatus() {
        return ("1".equals(this.memberStatus) && this.memberEnd > System.currentTimeMillis()) ? "1" : "0";
    }

    public String getNikeName() {
        return this.nikeName;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * True for every guestStatus except exactly "1", so a null or empty guestStatus counts as a
     * visitor; the stored isVisitor field plays no part.
     */
    public boolean isVisitor() {
        return !"1".equals(this.guestStatus);
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setMemberEnd(long memberEnd) {
        this.memberEnd = memberEnd;
    }

    public void setMemberStart(long memberStart) {
        this.memberStart = memberStart;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * This has no effect on isVisitor(), which reads guestStatus.
     */
    public void setVisitor(boolean visitor) {
        this.isVisitor = visitor;
    }

    /**
     * Prints the stored memberStatus rather than the clock-checked getMemberStatus(), and prints
     * the stored isVisitor flag rather than the guestStatus-based answer.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UserInfo{guestStatus='");
        builder.append(this.guestStatus).append('\'').append(", iconPath='");
        builder.append(this.iconPath).append('\'').append(", memberEnd=");
        builder.append(this.memberEnd);
        builder.append(", memberStart=");
        builder.append(this.memberStart);
        builder.append(", memberStatus='");
        builder.append(this.memberStatus).append('\'').append(", nikeName='");
        builder.append(this.nikeName).append('\'').append(", userId='");
        builder.append(this.userId).append('\'').append(", uuid='");
        builder.append(this.uuid).append('\'').append(", isVisitor=");
        builder.append(this.isVisitor);
        builder.append(", phoneNum='");
        return builder.append(this.phoneNum).append('\'').append('}').toString();
    }
}
