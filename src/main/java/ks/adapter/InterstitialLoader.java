package ks.adapter;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Holds the Kuaishou interstitial ad of one load; it is dropped on destroy (DispatchRunnable's
 * kind 5).
 */
public final class InterstitialLoader {
    /**
     * Null until assigned; while null, fetchResult's call throws, is caught and gives null.
     */
    public KsInterstitialAd interstitialAd;

    /**
     * The ad's llsid (its request id), read from its media extra info as KsNativeAdAdapter.getLlsid
     * reads it; null when the ad, the map or the entry is missing.
     */
    public final String fetchResult() {
        try {
            Object llsid = interstitialAd.getMediaExtraInfo().get("llsid");
            return llsid != null ? llsid.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
