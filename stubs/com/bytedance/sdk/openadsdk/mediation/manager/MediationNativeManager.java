// Stand-in for Pangle/GroMore (com.bytedance.sdk.openadsdk), which cannot be had here: only the
// members this app calls, written from its callers. Its loads serve a plain ad (PlainAd).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {
    boolean isExpress();
}
