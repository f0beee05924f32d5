// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public int mediaViewId;
    public int callToActionId;
    public int logoLayoutId;
}
