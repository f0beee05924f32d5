/*
 * Bridges the GroMore reward load callbacks to one suspended load. Only onError and the
 * one-argument onRewardVideoCached resume the continuation, with an ErrorResult or a SuccessResult
 * holding a RewardAd. The request id from RewardRequest runs through every log line, both reports
 * and the RewardAd, so one load can be followed end to end.
 */
package app.reward;

import ad.log.Logger;
import ad.report.AdEventData;
import ad.report.AdEventReporter;
import ad.report.AdPosition;

import app.ad.loader.ErrorResult;
import app.ad.loader.SuccessResult;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * RewardRequest's load listener, like the interstitial's FullScreenLoadListener: the waiting load is
 * resumed on error or once the video is cached; the plain load callback only logs.
 */
public final class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
    /**
     * RewardRequest passes a SafeContinuation, which throws if it is resumed a second time.
     */
    public final Continuation continuation;
    public final String requestId;
    public final String tag;

    public RewardLoadListener(String tag, String requestId, Continuation continuation) {
        this.tag = tag;
        this.requestId = requestId;
        this.continuation = continuation;
    }

    @Override
    public final void onError(int code, String message) {
        Logger.error(this.tag, "rewardVideoAd load failed, requestId " + this.requestId + ", code " + code + ", message " + message, new Object[0]);
        AdEventReporter.report(this.requestId, AdEventData.AdError, null, AdPosition.RewardVideo, 0, String.valueOf(code), 20);
        // The waiting loadAd returns this ErrorResult, with the SDK's message, rather than
        // throwing.
        this.continuation.resumeWith(new ErrorResult(-6, message));
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Nothing is resumed here, so the caller keeps waiting until the video is cached or fails.
        Logger.info(this.tag, "rewardVideoAd onRewardVideoAdLoad, requestId ".concat(this.requestId), new Object[0]);
    }

    /**
     * The argument-less form is ignored; resumption comes only through the form that carries the
     * ad.
     */
    @Override
    public final void onRewardVideoCached() {
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Logger.info(this.tag, "rewardVideoAd onRewardVideoCached, load success. requestId " + this.requestId, new Object[0]);
        MediationBaseManager mediationManager = ad.getMediationManager();
        // Ecpm is reported only when both the manager and the best ecpm exist.
        if (mediationManager != null) {
            MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
            if (bestEcpm != null) {
                String sdkName = bestEcpm.getSdkName();
                // A null sdk name is reported as an empty string, and the ecpm goes through
                // formatEcpm first.
                AdEventReporter.report(this.requestId, AdEventData.AdLoaded, sdkName == null ? "" : sdkName, AdPosition.RewardVideo, AdEventReporter.formatEcpm(bestEcpm.getEcpm()), null, 32);
            }
        }
        // The request id becomes the RewardAd's slot id, and so its key.
        this.continuation.resumeWith(new SuccessResult(new RewardAd(ad, this.requestId)));
    }
}
