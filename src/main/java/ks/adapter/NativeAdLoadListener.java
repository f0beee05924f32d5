/*
 * Receives the result of a native ad request made for a KsBannerRequest and reports either a
 * failure or a single success to the request's loader.
 */
package ks.adapter;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public final class NativeAdLoadListener implements KsLoadManager.NativeAdListener {

    public final KsBannerRequest loader;

    public NativeAdLoadListener(KsBannerRequest loader) {
        this.loader = loader;
    }

    @Override public final void onError(int i, String s) {
        loader.loader.notifyAdFailed(i, s);
    }

    /**
     * 只使用了用到的那一个原生广告
     */
    @Override public final void onNativeAdLoad(List list) {
        KsBannerRequest ksBannerRequest = this.loader;
        if (null != list && !list.isEmpty()) {

            for (Object ad : list) {
                if (ad != null) {
                    // The wrapper gets the request, its slot values and its bridge, and the same
                    // bridge is passed to notifyAdSuccess.
                    ksBannerRequest.loader.notifyAdSuccess(new NativeAdHolder(ksBannerRequest, (KsNativeAd) ad, ksBannerRequest.slotValueSet, ksBannerRequest.bridge), ksBannerRequest.bridge);
                    break;
                }

            }
            return;
        }

        // A null or empty list is reported as a failure with code 80001.
        ksBannerRequest.loader.notifyAdFailed(80001, "load成功，list为空");
    }
}
