/*
 * Runs a show callback when an ad is ready and a finish callback when it closes, directly on the
 * calling thread; show and error events only reach the interface defaults.
 */
package app.ad.loader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleAdListener implements AdLoadCallback {
    public final Function0 onShow;
    public final Function0 onFinished;

    public SimpleAdListener(Function0 callback, Function0 callback2) {
        this.onShow = callback;
        this.onFinished = callback2;
    }

    @Override
    public final void onAdClosed(AdItem adItem) {
        Intrinsics.checkNotNull(adItem, "ad");
        this.onFinished.invoke();
    }

    @Override
    public final void onAdReady(AdItem adItem, int width, int height) {
        Intrinsics.checkNotNull(adItem, "ad");
        // The reported width and height are ignored.
        this.onShow.invoke();
    }

    @Override
    public final void onAdShow(AdItem adItem) {
        AdLoadCallback.super.onAdShow(adItem);
    }

    /**
     * An error does not run onFinished, so the caller gets no finish signal for a failed load.
     */
    @Override
    public final void onError(int code, String message) {
        AdLoadCallback.super.onError(code, message);
    }
}
