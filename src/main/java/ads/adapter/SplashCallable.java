/*
 * Runs one operation against the loader as a Callable, chosen by action, so the caller receives
 * its result.
 */
package ads.adapter;

import java.util.concurrent.Callable;

/**
 * 开屏广告相关的操作
 */
public final class SplashCallable implements Callable<Object> {
    public final int action;
    public final BannerLoader adapter;

    public SplashCallable(BannerLoader adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final Object call() {
        switch (action) {
            case 0:
                // Action 0 fetches the zoom-out bitmap only when an ad exists and returns null
                // either way; every other action returns the result of create().
                if (adapter.ad != null) {
                    adapter.ad.getZoomOutBitmap();
                }
                return null;
            default:
                return adapter.create();
        }
    }
}
