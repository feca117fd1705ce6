package com.calsalix.lib_trackz.bean;

/**
 * The session a WeChat login gives: the token to send as Authorization, the phone and the user id.
 */
public class WxLoginBean {
    /**
     * The class has getters but no setters, so its fields are only read here.
     */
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
}
