// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    private MediationConstant() {
    }

    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }

    public enum BiddingLossReason {
        LOW_PRICE, TIME_OUT, NO_AD, AD_DATA_ERROR, OTHER
    }
}
