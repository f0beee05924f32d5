package ads.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

/** Ready only when NativeAdHolder holds an ad that the SDK still considers valid. */
public final class AdReadyTask implements Callable<Object> {
    public final NativeAdHolder holder;

    public AdReadyTask(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        // The null check comes first, so a holder with no ad reports not ready instead of
        // throwing.
        return holder.gdtAd != null && holder.gdtAd.isValid()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
