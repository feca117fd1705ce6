/*
 * Serializable login result holding an authorization string, a phone number and a user id. Each
 * value is stored and returned unchanged, with no validation.
 */
package com.music.qishui.bean;

import java.io.Serializable;

public class LoginNewBean implements Serializable {
    private String authorization;
    private String phone;
    private String userId;

    public String getAuthorization() {
        return authorization;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
