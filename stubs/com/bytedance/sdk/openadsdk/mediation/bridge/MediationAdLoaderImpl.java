// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import java.util.List;

/**
 * Base of the custom network loaders. Here no mediation runtime drives them, so the notifications
 * go nowhere and the loader answers as a plain, non-bidding, unmuted slot.
 */
public class MediationAdLoaderImpl {
    public void notifyAdFailed(int code, String message) {
    }

    public void notifyAdSuccess(List list) {
    }

    public void notifyAdSuccess(Object ad, Object bridge) {
    }

    public String getAdnId() {
        return null;
    }

    public Bridge getGMBridge() {
        return null;
    }

    public String getAdm() {
        return null;
    }

    public boolean isClientBidding() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    public boolean isMultiBidding() {
        return false;
    }

    public boolean isMuted() {
        return false;
    }

    /** Whether a failure was notified: the notifications go nowhere here, so none was. */
    public boolean hasNotifyFail() {
        return false;
    }
}
