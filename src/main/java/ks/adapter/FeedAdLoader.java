package ks.adapter;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Holds the Kuaishou splash ad of one load; SplashReadyCallable reads it for the readiness query.
 */
public final class FeedAdLoader {
    public KsSplashScreenAd splashAd;
}
