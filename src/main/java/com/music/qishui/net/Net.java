/*
 * Holds the single, eagerly created BaseNet<Api> for the music server, with the same default base
 * URL as LoginNet; api() returns getApi().
 */
package com.music.qishui.net;

import com.music.qishui.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class Net extends BaseNet<Api> {

    private static Net INSTANCE = new Net();

    public static Api api() {
        return get().getApi();
    }

    public static Net get() {
        return INSTANCE;
    }

    private Net() {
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
