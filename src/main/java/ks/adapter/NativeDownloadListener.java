package ks.adapter;

import com.kwad.sdk.api.KsNativeAd;

/**
 * The native ad's app download listener, set by KsNativeLoadListener.
 */
public final class NativeDownloadListener implements KsNativeAd.DownloadListener {
    /**
     * The adapter whose native ad this download listener was set on.
     */
    public final KsNativeAdAdapter adapter;

    public NativeDownloadListener(KsNativeAdAdapter adapter) {
        this.adapter = adapter;
    }
}
