/*
 * Answers a readiness query for a banner by reading the holder's banner view once; a missing view
 * and an invalid view both give the not-ready status, anything else gives ready.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public final class BannerReadyCallable implements Callable {

    public final AdValueProvider holder;

    public BannerReadyCallable(AdValueProvider holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        UnifiedBannerView bannerView = this.holder.ad;
        return bannerView != null && bannerView.isValid()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
