// Stand-in for the Pangle ad SDK class MediationBaseManager, written for this project's callers.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The mediation side of a loaded ad: always ready to show. */
public final class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm = new MediationAdEcpmInfo();

    public boolean isReady() {
        return true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
