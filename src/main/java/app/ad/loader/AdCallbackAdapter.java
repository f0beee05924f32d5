/*
 * Forwards ad events to caller callbacks on the calling thread and keeps an AdAutoReleaser in step
 * with the live ads. A ready ad is passed with its size to the three-argument callback and then
 * registered with the releaser. A closed ad runs the finish callback and is then removed from the
 * releaser. Show and error events only reach the interface defaults, and every kind value behaves
 * the same in every method.
 */
package app.ad.loader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AdCallbackAdapter implements AdLoadCallback {
    public final int kind;
    public final Function3 onSizeChanged;
    public final AdAutoReleaser listener;
    public final Function0 onFinish;

    /**
     * The argument order differs from the field names: readyCallback is stored as onSizeChanged
     * and callback as onFinish.
     */
    public AdCallbackAdapter(Function3 readyCallback, AdAutoReleaser adAutoReleaser, Function0 callback, int kind) {
        this.kind = kind;
        this.onSizeChanged = readyCallback;
        this.listener = adAutoReleaser;
        this.onFinish = callback;
    }

    @Override
    public final void onAdClosed(AdItem adItem) {
        int kind = this.kind;
        Function0 callback = this.onFinish;
        AdAutoReleaser adAutoReleaser = this.listener;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNull(adItem, "ad");
                // The finish callback runs before removeAd, so the ad is still tracked by the
                // releaser while it runs.
                callback.invoke();
                adAutoReleaser.removeAd(adItem);
                return;
            case 1:
                Intrinsics.checkNotNull(adItem, "ad");
                callback.invoke();
                adAutoReleaser.removeAd(adItem);
                return;
            default:
                Intrinsics.checkNotNull(adItem, "ad");
                callback.invoke();
                adAutoReleaser.removeAd(adItem);
                return;
        }
    }

    @Override
    public final void onAdReady(AdItem adItem, int width, int height) {
        int kind = this.kind;
        AdAutoReleaser adAutoReleaser = this.listener;
        Function3 readyCallback = this.onSizeChanged;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNull(adItem, "ad");
                // Width and height are boxed because the Function3 takes objects; the ad is
                // registered only after the callback returns, so a throwing callback leaves it
                // unregistered.
                readyCallback.invoke(adItem, Integer.valueOf(width), Integer.valueOf(height));
                adAutoReleaser.addAd(adItem);
                return;
            case 1:
                Intrinsics.checkNotNull(adItem, "ad");
                readyCallback.invoke(adItem, Integer.valueOf(width), Integer.valueOf(height));
                adAutoReleaser.addAd(adItem);
                return;
            default:
                Intrinsics.checkNotNull(adItem, "ad");
                readyCallback.invoke(adItem, Integer.valueOf(width), Integer.valueOf(height));
                adAutoReleaser.addAd(adItem);
                return;
        }
    }

    @Override
    public final void onAdShow(AdItem adItem) {
        switch (this.kind) {
            case 0:
                AdLoadCallback.super.onAdShow(adItem);
                return;
            case 1:
                AdLoadCallback.super.onAdShow(adItem);
                return;
            default:
                AdLoadCallback.super.onAdShow(adItem);
                return;
        }
    }

    @Override
    public final void onError(int code, String message) {
        // No callback runs on error, so a failed load never reaches onFinish or the releaser.
        switch (this.kind) {
            case 0:
                AdLoadCallback.super.onError(code, message);
                return;
            case 1:
                AdLoadCallback.super.onError(code, message);
                return;
            default:
                AdLoadCallback.super.onError(code, message);
                return;
        }
    }
}
