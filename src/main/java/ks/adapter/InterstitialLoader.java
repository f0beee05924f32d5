package ks.adapter;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Holds the Kuaishou interstitial ad of one load; it is dropped on destroy (DispatchRunnable's
 * kind 5).
 */
public final class InterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
