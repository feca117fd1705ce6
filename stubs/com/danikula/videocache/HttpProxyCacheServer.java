// Stand-in for the video-cache proxy (com.danikula.videocache), which is not served here. There is
// no local proxy and no cache: players get the plain URL and stream it themselves.
package com.danikula.videocache;

public class HttpProxyCacheServer {

    /** The address a player should open for url: here always url itself. */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }

    /** Would fetch the first percent of url into the cache ahead of playback; with no cache, there is nothing to fetch. */
    public void preload(String url, int percent) {
    }
}
