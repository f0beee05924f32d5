/*
 * Receives the result of a feed ad request made for a KsBannerRequest and either turns the first
 * non-null ad into a FeedAdHolder or reports failure to the request's loader.
 */
package ks.adapter;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public final class FeedAdLoadListener implements KsLoadManager.FeedAdListener {

    public final KsBannerRequest loader;

    public FeedAdLoadListener(KsBannerRequest loader) {
        this.loader = loader;
    }

    @Override public final void onError(int i, String s) {
        loader.loader.notifyAdFailed(i, s);
    }

    /**
     * 只使用了用到的那一个原生广告
     */
    @Override
    public final void onFeedAdLoad(List list) {
        KsBannerRequest ksBannerRequest = this.loader;

        if (null != list && !list.isEmpty()) {

            for (Object ad : list) {
                if (ad != null) {
                    FeedAdHolder ad2;
                    ad2 = new FeedAdHolder(ksBannerRequest, (KsFeedAd) ad, ksBannerRequest.slotValueSet, ksBannerRequest.bridge);
                    // When the request's loading flag is set, the holder's runTask is posted to
                    // the main thread; otherwise render() runs at once on the callback's thread.
                    if (ksBannerRequest.loading) {
                        ThreadUtils.runOnMainThread(ad2::runTask);
                    } else {
                        ad2.render();
                    }
                    break;
                }

            }
            return;
        }

        // A null or empty list is reported as a failure with code 80001.
        ksBannerRequest.loader.notifyAdFailed(80001, "load成功，list为空");
    }
}
