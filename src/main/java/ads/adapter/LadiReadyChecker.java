/*
 * Reports whether the container's native ad can be shown: ready only when the ad exists and
 * reports itself valid. Unlike the banner check, no notifier failure is consulted.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

/**
 * 是否加载
 */
public final class LadiReadyChecker implements Callable<Object> {
    public final DragContainer holder;

    public LadiReadyChecker(DragContainer snapHelper) {
        this.holder = snapHelper;
    }

    @Override
    public final Object call() {
        return (holder.nativeAd != null && holder.nativeAd.isValid()) ?
                MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
