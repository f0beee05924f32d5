package ks.adapter;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Holds the Kuaishou splash ad of one load; SplashReadyCallable reads it for the readiness query.
 */
public final class FeedAdLoader {
    /**
     * Null until assigned; while null, fetchResult's call throws, is caught and gives null.
     */
    public KsSplashScreenAd splashAd;

    /**
     * The ad's llsid (its request id), read from its media extra info as KsNativeAdAdapter.getLlsid
     * reads it; null when the ad, the map or the entry is missing.
     */
    public final String fetchResult() {
        try {
            Object llsid = splashAd.getMediaExtraInfo().get("llsid");
            return llsid != null ? llsid.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
