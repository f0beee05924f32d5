/*
 * Starts one GroMore reward video load per call and suspends until RewardLoadListener resumes it;
 * whatever the listener resumes with is what loadAd returns.
 */
package app.reward;

import android.app.Activity;

import ad.log.Logger;
import app.ad.loader.AdLoadAction;
import app.ad.loader.AdSdkInitializer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The GroMore reward video load (AdLoader.loadRewardAd outside black mode), written from its
 * callers after its interstitial sibling InsertAdLoader: it resumes with a RewardAd once the video
 * is cached, or with an error.
 */
public final class RewardRequest implements AdLoadAction {
    @Override // app.ad.loader.AdLoadAction
    public final Object loadAd(Activity activity, Continuation continuation) {
        // A fresh id per call labels this load's logs, reports and resulting RewardAd.
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
        Logger.info("CJAdSdk.AdLoad.Reward", "start to load rewardVideoAd , requestId " + requestId + ".");
        // Intercepting makes the resume go through the caller's dispatcher. getOrThrow below
        // returns the result at once if the listener has already resumed, and otherwise returns
        // the suspension marker.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        String codeId = AdSdkInitializer.getAdConfig().rewardAd.codeId;
        // The code id comes from the ad config on each call; sound is on at full volume, with bid
        // notification on.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setVolume(1.0f).setBidNotify(true).build()).build();
        Intrinsics.checkNotNullExpressionValue(adSlot, "build(...)");
        // The listener logs under the same tag as the start line above.
        adNative.loadRewardVideoAd(adSlot, new RewardLoadListener("CJAdSdk.AdLoad.Reward", requestId, safeContinuation));
        return safeContinuation.getOrThrow();
    }
}
