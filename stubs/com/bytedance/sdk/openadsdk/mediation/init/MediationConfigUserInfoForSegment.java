// Stand-in for the Pangle ad SDK class MediationConfigUserInfoForSegment, written for this
// project's callers.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

/** User details for ad segmentation; the stand-in accepts them and does not use them. */
public final class MediationConfigUserInfoForSegment {
    public void setUserId(String userId) {
    }

    public void setGender(String gender) {
    }

    public void setChannel(String channel) {
    }

    public void setSubChannel(String subChannel) {
    }

    public void setAge(int age) {
    }

    public void setUserValueGroup(String userValueGroup) {
    }

    public void setCustomInfos(Map<String, String> customInfos) {
    }
}
