/*
 * Callable that reports readiness of the holder's interstitial: AD_IS_READY only when the ad
 * exists and isValid() returns true, otherwise AD_IS_NOT_READY.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdReadyCheck implements Callable {
    public final AdStateHolder ad;

    public AdReadyCheck(AdStateHolder adStateHolder) {
        this.ad = adStateHolder;
    }

    public final Object call() {
        // The field is read once into a local, so a concurrent clear cannot null it between the
        // check and the isValid() call.
        LiteAbstractAD liteAbstractAD = ad.gdtAd;
        return liteAbstractAD != null && liteAbstractAD.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
