package ks.adapter;

import com.kwad.sdk.api.KsNativeAd;

/**
 * The native ad's video play listener, set by KsNativeLoadListener and cleared on release.
 */
public final class NativeVideoListener implements KsNativeAd.VideoPlayListener {
    /**
     * The adapter whose native ad this video play listener was set on.
     */
    public final KsNativeAdAdapter adapter;

    public NativeVideoListener(KsNativeAdAdapter adapter) {
        this.adapter = adapter;
    }
}
