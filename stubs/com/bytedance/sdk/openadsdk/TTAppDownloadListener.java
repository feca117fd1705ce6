// Stand-in for the Pangle ad SDK class TTAppDownloadListener, written for this project's callers.
package com.bytedance.sdk.openadsdk;

/** Progress of an app download started from an ad. The stand-in's ads start no downloads. */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
