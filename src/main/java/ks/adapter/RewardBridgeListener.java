package ks.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * The state of one reward video load: the loader to report to, the slot, the mediation bridge, the
 * mute flag read at request time and, once loaded, the ad.
 */
public final class RewardBridgeListener {
    /**
     * Not set by the constructor. While it is null, RewardLoadCallback drops the failure report.
     */
    public KsRewardLoader rewardLoader;
    public MediationAdSlotValueSet adSlotValueSet;
    public Bridge gmBridge;
    /**
     * A copy read once at request time, so a later mute change does not affect this load.
     */
    public boolean muted;
    public KsRewardVideoAd rewardVideoAd;

    public RewardBridgeListener(MediationAdSlotValueSet adSlotValueSet, Bridge gmBridge) {
        this.adSlotValueSet = adSlotValueSet;
        this.gmBridge = gmBridge;
    }

    /**
     * The ad's llsid (its request id), read from its media extra info as KsNativeAdAdapter.getLlsid
     * reads it; null when the ad, the map or the entry is missing.
     */
    public final String fetchResult() {
        try {
            // A null ad or a null map throws into the catch, giving null.
            Object llsid = rewardVideoAd.getMediaExtraInfo().get("llsid");
            return llsid != null ? llsid.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
