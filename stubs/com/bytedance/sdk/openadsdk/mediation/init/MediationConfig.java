// Stand-in for the Pangle ad SDK class MediationConfig, written for this project's callers.
package com.bytedance.sdk.openadsdk.mediation.init;

/** Mediation settings for SDK start-up; the stand-in does not need them. */
public final class MediationConfig {
    private MediationConfig() {
    }

    public static final class Builder {
        /**
         * Dropped here; the SDK keeps it in the config.
         */
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
