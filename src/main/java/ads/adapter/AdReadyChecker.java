/*
 * Reports to the mediation layer whether the banner loader's ad can be shown, as a Callable so the
 * answer can be asked for on demand.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public final class AdReadyChecker implements Callable<Object> {
    public final BannerLoader adapter;

    public AdReadyChecker(BannerLoader screen) {
        this.adapter = screen;
    }

    @Override
    public final Object call() {
        BannerLoader self = adapter;
        // Not ready in any of three cases: no ad exists, the ad reports itself invalid, or the
        // notifier has already recorded a failure.
        boolean isNotReady = self.ad == null
                || !self.ad.isValid()
                || self.notifier.hasNotifyFail();
        return isNotReady ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
