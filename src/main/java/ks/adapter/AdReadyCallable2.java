/*
 * Reports whether the reward video ad held by the bridge listener can be shown, as one of the two
 * mediation ready statuses.
 */
package ks.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.concurrent.Callable;

public final class AdReadyCallable2 implements Callable<Object> {

    public final RewardBridgeListener holder;

    public AdReadyCallable2(RewardBridgeListener holder) {
        this.holder = holder;
    }

    @Override public final Object call() {
        KsRewardVideoAd videoAd = holder.rewardVideoAd;
            // A null ad and an ad whose isAdEnable() is false both give not ready.
            return videoAd == null || !videoAd.isAdEnable() ?
                    MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
                    : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
