package com.calsalix.lib_trackz;

/**
 * The ad network channel the app is published on.
 */
public enum AdChannel {
    /**
     * The only channel this enum offers. init takes it as its channel.
     */
    VIVO
}
