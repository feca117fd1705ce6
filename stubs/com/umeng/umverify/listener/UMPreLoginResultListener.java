// Stand-in for Umeng's one-key login SDK (com.umeng.umverify): the listener of the pre-fetch of
// the phone number, handed the carrier.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String msg);
}
