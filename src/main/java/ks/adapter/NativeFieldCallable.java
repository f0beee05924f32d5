package ks.adapter;

import java.util.concurrent.Callable;

/**
 * Reads one field of the adapter's native ad on the worker thread, for bidding: kind 0 the video
 * width, 1 the video height, 2 the video URL, 3 the llsid.
 */
public final class NativeFieldCallable implements Callable {
    public final KsNativeAdAdapter adapter;
    public final int kind;

    public NativeFieldCallable(KsNativeAdAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        KsNativeAdAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                // Without an ad, kinds 0 and 1 answer 0 and kind 2 answers an empty string, not
                // null.
                return adapter.nativeAd != null ? adapter.nativeAd.getVideoWidth() : 0;
            case 1:
                return adapter.nativeAd != null ? adapter.nativeAd.getVideoHeight() : 0;
            case 2:
                return adapter.nativeAd != null ? adapter.nativeAd.getVideoUrl() : "";
            // Any kind other than 0, 1 or 2 lands here and reads the llsid.
            default:
                return adapter.getLlsid();
        }
    }
}
