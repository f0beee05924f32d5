package ks.adapter;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Holds the Kuaishou full-screen video ad of one load; AdReadyCallable reads it for the readiness
 * query.
 */
public final class FullScreenVideoLoader {
    /**
     * Null until assigned; while null, fetchResult's call throws, is caught and gives null
     * instead.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * The ad's llsid (its request id), read from its media extra info as KsNativeAdAdapter.getLlsid
     * reads it; null when the ad, the map or the entry is missing.
     */
    public final String fetchResult() {
        try {
            Object llsid = fullScreenVideoAd.getMediaExtraInfo().get("llsid");
            return llsid != null ? llsid.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
