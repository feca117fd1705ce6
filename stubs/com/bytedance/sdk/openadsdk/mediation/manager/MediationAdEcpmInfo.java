// Stand-in for the Pangle ad SDK class MediationAdEcpmInfo, written for this project's callers.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The eCPM of a shown ad. No real ad is shown, so it earns nothing. */
public final class MediationAdEcpmInfo {
    public String getEcpm() {
        return "0";
    }
}
