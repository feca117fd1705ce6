package com.calsalix.lib_trackz.bean;

/**
 * The ad ids configured for the app on the platform server.
 */
public class AdBean {
    /**
     * Each id is null when the server omits it or sends null.
     */
    public String appId;
    public String splashId;
    public String interstitialId;
    public String nativeId;
    public String rewardId;
}
