/*
 * Holds a loaded CSJSplashAd with its request id and its first-show flag. It exposes the request
 * id as the ad key, and destroy releases the ad's mediation manager.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import app.ad.loader.AdItem;

/**
 * Wrapper that adapts a Pangle CSJSplashAd to the AdItem interface.
 */
public final class CsjSplashAdWrapper implements AdItem {
    public final CSJSplashAd splashAd;
    public final String requestId;
    /**
     * SplashAdEventListener reads this to report at AdPosition.Splash when true and at ReSplash
     * when false.
     */
    public final boolean isFirstShow;

    public CsjSplashAdWrapper(CSJSplashAd splashAd, String reqId, boolean isFirstShow) {
        this.splashAd = splashAd;
        requestId = reqId;
        this.isFirstShow = isFirstShow;
    }

    @Override
    public final String getAdKey() {
        return requestId;
    }

    @Override
    public final void destroy() {
        // The mediation manager may be null, in which case destroy does nothing.
        MediationSplashManager mediationManager = splashAd.getMediationManager();
        if (mediationManager != null) {
            mediationManager.destroy();
        }
    }
}
