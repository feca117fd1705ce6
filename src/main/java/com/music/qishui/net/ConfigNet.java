/*
 * Holds the single, eagerly created BaseNet<Api> whose default base URL names the platform server;
 * api() returns that instance's getApi().
 */
package com.music.qishui.net;

import com.music.qishui.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class ConfigNet extends BaseNet<Api> {

    private static ConfigNet INSTANCE = new ConfigNet();

    public static Api api() {
        return get().getApi();
    }

    public static ConfigNet get() {
        return INSTANCE;
    }

    private ConfigNet() {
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
        return "https://203.0.113.1:8090/api/platform/";
    }
}
