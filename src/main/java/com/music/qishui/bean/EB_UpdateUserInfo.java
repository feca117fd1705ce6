/*
 * Event object carrying one boolean update flag, set by its constructor.
 */
package com.music.qishui.bean;

public class EB_UpdateUserInfo {
    public boolean isUpdate;

    public EB_UpdateUserInfo(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
