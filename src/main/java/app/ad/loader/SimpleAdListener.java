package app.ad.loader;

import functions.Callback;
import util.Checks;

/**
 * Calls show and finish directly on the callback's own thread. Errors never trigger finish.
 */
public final class SimpleAdListener implements AdLoadCallback {
    public final Callback onShow;
    public final Callback onFinished;

    public SimpleAdListener(Callback callback, Callback callback2) {
        this.onShow = callback;
        this.onFinished = callback2;
    }

    @Override
    public final void onAdClosed(AdItem adItem) {
        Checks.checkNotNull(adItem, "ad");
        this.onFinished.invoke();
    }

    @Override
    public final void onAdReady(AdItem adItem, int width, int height) {
        Checks.checkNotNull(adItem, "ad");
        this.onShow.invoke();
    }

    @Override
    public final void onAdShow(AdItem adItem) {
        com.bumptech.glide.f_2.K(adItem);
    }

    @Override
    public final void onError(int code, String message) {
        com.bumptech.glide.f_2.M(code, message);
    }
}
