/*
 * Holds the single, eagerly created BaseNet<Api> for the music server; its default base URL is
 * identical to Net's, and api() returns that instance's getApi().
 */
package com.music.qishui.net;

import com.music.qishui.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class LoginNet extends BaseNet<Api> {

    private static LoginNet INSTANCE = new LoginNet();

    public static Api api() {
        return get().getApi();
    }

    public static LoginNet get() {
        return INSTANCE;
    }

    private LoginNet() {
    }

    /**
     * Adds nothing beyond BaseNet's own client settings.
     */
    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);
    }

    @Override
    public String getDefaultBaseUrl() {
        return "https://203.0.113.3:2006/api/music/";
    }
}
