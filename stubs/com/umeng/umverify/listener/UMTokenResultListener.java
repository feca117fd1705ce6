// Stand-in for Umeng's one-key login SDK (com.umeng.umverify), which is not served: the listener
// of the environment check and of the login token, handed the SDK's JSON answer.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
