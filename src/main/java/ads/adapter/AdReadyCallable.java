/*
 * Reports whether the loader's held ad can be shown: the ready status only when an ad object
 * exists and reports itself valid, the not-ready status otherwise.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdReadyCallable implements Callable {

    public final BiddingAdLoader holder;

    public AdReadyCallable(BiddingAdLoader holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        LiteAbstractAD liteAd = this.holder.liteAd;
        return liteAd != null && liteAd.isValid()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
