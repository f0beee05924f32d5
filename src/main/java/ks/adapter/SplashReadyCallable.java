/*
 * Tells whether the owning loader's splash ad can be shown. It returns AD_IS_READY only when
 * splashAd is non-null and isAdEnable() is true, and AD_IS_NOT_READY otherwise, reading the ad
 * afresh on each call.
 */
package ks.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.concurrent.Callable;

public final class SplashReadyCallable implements Callable {
    public final FeedAdLoader owner;

    public SplashReadyCallable(FeedAdLoader feedAdLoader) {
        this.owner = feedAdLoader;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        KsSplashScreenAd splashAd = this.owner.splashAd;
        return splashAd != null && splashAd.isAdEnable() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
