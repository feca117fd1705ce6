// Stand-in for the Pangle ad SDK class MediationAdSlot, written for this project's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation settings of an ad request; the stand-in does not need them. */
public final class MediationAdSlot {
    private MediationAdSlot() {
    }

    public static final class Builder {
        /**
         * Dropped here; the SDK keeps these in the slot.
         */
        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
