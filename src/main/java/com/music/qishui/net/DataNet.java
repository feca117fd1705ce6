/*
 * Holds the single, eagerly created BaseNet<Api> whose default base URL names the data-center
 * server; api() returns that instance's getApi().
 */
package com.music.qishui.net;

import com.music.qishui.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class DataNet extends BaseNet<Api> {

    private static DataNet INSTANCE = new DataNet();

    public static Api api() {
        return get().getApi();
    }

    public static DataNet get() {
        return INSTANCE;
    }

    private DataNet() {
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
        return "https://203.0.113.2:6001/api/datacenter/";
    }

}
