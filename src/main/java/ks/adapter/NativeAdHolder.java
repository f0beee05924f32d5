package ks.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

/**
 * The native banner of one KsBannerRequest: the ad, its slot and the mediation ad object its
 * events go to.
 */
public final class NativeAdHolder {
    public final KsBannerRequest bannerRequest;
    /**
     * Unlike the other fields this one is not final, so it can be replaced or cleared. fetchResult
     * copes with null through its catch.
     */
    public KsNativeAd nativeAd;
    public final MediationAdSlotValueSet slotValueSet;
    public final Bridge mGMAd;

    public NativeAdHolder(KsBannerRequest bannerRequest, KsNativeAd nativeAd, MediationAdSlotValueSet slotValueSet, Bridge mGMAd) {
        this.bannerRequest = bannerRequest;
        this.nativeAd = nativeAd;
        this.slotValueSet = slotValueSet;
        this.mGMAd = mGMAd;
    }

    /**
     * The ad's llsid (its request id), read from its media extra info as KsNativeAdAdapter.getLlsid
     * reads it; null when the ad, the map or the entry is missing.
     */
    public final String fetchResult() {
        try {
            // Any Throwable gives null. An llsid that is not a String is turned into text by
            // toString.
            Object llsid = nativeAd.getMediaExtraInfo().get("llsid");
            return llsid != null ? llsid.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
