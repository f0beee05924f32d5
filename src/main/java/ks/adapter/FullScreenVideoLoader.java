package ks.adapter;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Holds the Kuaishou full-screen video ad of one load; AdReadyCallable reads it for the readiness
 * query.
 */
public final class FullScreenVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
