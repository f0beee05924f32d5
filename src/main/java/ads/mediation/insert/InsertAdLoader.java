/*
 * Starts a full-screen video ad load for the configured slot and suspends the caller until
 * FullScreenLoadListener resumes it with a SuccessResult or ErrorResult. Each call makes a fresh
 * UUID request id that is used in logs and reports and becomes the loaded ad's key.
 */
package ads.mediation.insert;

import android.app.Activity;

import ad.log.Logger;

import app.ad.loader.AdLoadAction;
import app.ad.loader.AdSdkInitializer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InsertAdLoader implements AdLoadAction {
    @Override // app.ad.loader.AdLoadAction
    public final Object loadAd(Activity activity, Continuation continuation) {
        String obj = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(obj, "toString(...)");
        Logger.info("CJAdSdk.AdLoad.Insert", "start to load interstitialAd , requestId " + obj + ".");
        // SafeContinuation lets the listener resume before or after getOrThrow: a result that is
        // already in is returned directly, otherwise the suspended marker is returned and the
        // caller resumes later.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        String str = AdSdkInitializer.getAdConfig().slot.codeId;
        AdSlot.Builder builder = new AdSlot.Builder();
        // Orientation is set to 1; the mediation options ask for sound on at volume 1.0 with bid
        // notification enabled.
        AdSlot build = builder.setCodeId(str).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setVolume(1.0f).setBidNotify(true).build()).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        createAdNative.loadFullScreenVideoAd(build, new FullScreenLoadListener("CJAdSdk.AdLoad.Insert", obj, this, safeContinuation));
        return safeContinuation.getOrThrow();
    }
}
