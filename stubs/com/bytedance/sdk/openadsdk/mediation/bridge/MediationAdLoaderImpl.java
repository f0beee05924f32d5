// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the custom network loaders. No mediation runtime drives them here: whoever does GroMore's
 * part sets the network's slot id and client bidding (GroMore's console settings), and the loader
 * keeps what the adapter hands back (the loaded ads' bridges, or the failure) as GroMore receives
 * it. Otherwise it answers as a plain, unmuted slot.
 */
public class MediationAdLoaderImpl {
    public String adnId;
    public boolean clientBidding;
    /** The bridges of the loaded ads, as the last success handed them. */
    public List loadedAds;
    public int failCode;
    public String failMessage;

    public void notifyAdFailed(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    public void notifyAdSuccess(List list) {
        loadedAds = list;
    }

    /** A single loaded ad (not a MediationNativeAd) with its bridge. */
    public void notifyAdSuccess(Object ad, Object bridge) {
        if (bridge instanceof AdBridge) {
            ((AdBridge) bridge).ad = ad;
        }
        loadedAds = Collections.singletonList(bridge);
    }

    public String getAdnId() {
        return adnId;
    }

    /** GroMore's side of one ad: a new bridge each call, for the adapter to hand its ad with. */
    public Bridge getGMBridge() {
        return new AdBridge();
    }

    public String getAdm() {
        return null;
    }

    public boolean isClientBidding() {
        return clientBidding;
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

    /** Whether a failure was notified. */
    public boolean hasNotifyFail() {
        return failMessage != null || failCode != 0;
    }

    /**
     * GroMore's bridge of one loaded ad: the adapter's ad it stands for, the values the ad
     * notified (8016 its ecpm) and the event codes the adapter called on it (1008 show, 1009 click,
     * 1014 dislike, 8128 a reward listener), in order.
     */
    public static final class AdBridge implements Bridge {
        public Object ad;
        public ValueSet values;
        public final List<Integer> calls = new ArrayList<>();

        @Override
        public Object call(int methodName, ValueSet valueSet, Class type) {
            calls.add(methodName);
            return null;
        }

        @Override
        public ValueSet values() {
            return values;
        }
    }
}
