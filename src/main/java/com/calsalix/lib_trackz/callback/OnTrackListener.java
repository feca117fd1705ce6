package com.calsalix.lib_trackz.callback;

/**
 * Result of a TrackManager request, delivered on the main thread.
 */
public interface OnTrackListener<T> {
    void onSuccess(T t);

    /**
     * message describes why the request failed.
     */
    void onFailure(String message);
}
