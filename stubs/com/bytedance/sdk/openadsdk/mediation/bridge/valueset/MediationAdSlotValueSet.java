// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

public interface MediationAdSlotValueSet {
    String getADNId();

    int getAdCount();

    int getAdSubType();

    int getOriginType();

    float getExpressWidth();

    int getWidth();

    int getHeight();

    Map<String, Object> getExtraObject();

    String getUserId();

    int getGdtMaxVideoDuration();

    int getGdtMinVideoDuration();

    Object getGdtVideoOption();

    Object getGdtNativeLogoParams();

    boolean isExpress();

    boolean isMuted();
}
