/*
 * Checks whether the full-screen video ad held by a FullScreenVideoLoader can be shown. It logs
 * each check and maps the loaded ad's state to a ready or not-ready status.
 */
package ks.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.util.concurrent.Callable;

public final class AdReadyCallable implements Callable {
    public final FullScreenVideoLoader loader;

    @Override
    public final Object call() {
        FullScreenVideoLoader loader = this.loader;

        MediationApiLog.i("TMe", "ks_KsFullVideoLoader isReadyStatus");

        // The loader's field is read at call time. A null ad (nothing loaded yet) and an ad whose
        // isAdEnable() is false both give AD_IS_NOT_READY.
        KsFullScreenVideoAd ad = loader.fullScreenVideoAd;
        return ad != null && ad.isAdEnable() ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public AdReadyCallable(FullScreenVideoLoader loader) {
        this.loader = loader;
    }
}
