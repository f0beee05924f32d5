/*
 * Turns the SDK's full-screen video load callbacks into the result of a suspended load started by
 * InsertAdLoader. An error logs, reports an AdError event and resumes the continuation with
 * ErrorResult(-6, message). The load callback only logs, so success waits for the cached callback,
 * which reports the best eCPM as AdLoaded and resumes with a SuccessResult wrapping a new
 * CachedFullScreenAd. Each instance is bound to one request id and one SafeContinuation, which can
 * be resumed only once.
 */
package ads.mediation.insert;

import ad.log.Logger;
import ad.report.AdEventData;
import ad.report.AdPosition;
import ad.report.AdEventReporter;

import app.ad.loader.ErrorResult;
import app.ad.loader.SuccessResult;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import kotlin.jvm.internal.Intrinsics;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final Continuation continuation;
    public final InsertAdLoader loader;
    public final String requestId;
    public final String tag;

    /**
     * tag is the log tag; requestId appears in every log line and report and becomes the ad's key.
     */
    public FullScreenLoadListener(String str, String str2, InsertAdLoader insertAdLoader, SafeContinuation safeContinuation) {
        this.tag = str;
        this.requestId = str2;
        this.loader = insertAdLoader;
        this.continuation = safeContinuation;
    }

    public final void onError(int code, String message) {
        String tag = this.tag;
        Logger.error(tag, "interstitialAd load failed, requestId " + this.requestId + ", code " + code + ", message " + message, new Object[0]);
        String requestId = this.requestId;
        AdEventData adEventData = AdEventData.AdError;
        this.loader.getClass();
        AdPosition adPosition = AdPosition.Interstitial;
        // No SDK name is known on failure, so null is sent with eCPM 0 and the error code as text.
        AdEventReporter.report(requestId, adEventData, null, adPosition, 0, String.valueOf(code), 20);
        // The awaiting loadAd call returns this ErrorResult carrying code -6 and the SDK message.
        this.continuation.resumeWith(new ErrorResult(-6, message));
    }

    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
        Intrinsics.checkNotNullParameter(tTFullScreenVideoAd, "ad");
        Logger.info(this.tag, "interstitialAd onFullScreenVideoAdLoad, requestId ".concat(this.requestId), new Object[0]);
    }

    /**
     * This no-argument overload does nothing; only the overload that receives the ad completes the
     * load.
     */
    public final void onFullScreenVideoCached() {
    }

    public final void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
        Intrinsics.checkNotNullParameter(tTFullScreenVideoAd, "ad");
        String str = this.tag;
        String str2 = this.requestId;
        Logger.info(str, "interstitialAd onFullScreenVideoCached, load success. requestId " + str2, new Object[0]);
        MediationBaseManager mediationManager = tTFullScreenVideoAd.getMediationManager();
        InsertAdLoader insertAdLoader = this.loader;
        // With no manager or no best eCPM the AdLoaded report is skipped, yet the load still
        // resumes as a success.
        if (mediationManager != null) {
            MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
            if (bestEcpm != null) {
                String str3 = this.requestId;
                int formatEcpm = AdEventReporter.formatEcpm(bestEcpm.getEcpm());
                AdEventData adEventData = AdEventData.AdLoaded;
                String sdkName = bestEcpm.getSdkName();
                if (sdkName == null) {
                    sdkName = "";
                }
                insertAdLoader.getClass();
                AdPosition adPosition = AdPosition.Interstitial;
                AdEventReporter.report(str3, adEventData, sdkName, adPosition, formatEcpm, null, 32);
            }
        }
        insertAdLoader.getClass();
        // The wrapper is built unmuted, so later show reports for this ad use
        // AdPosition.Interstitial.
        this.continuation.resumeWith(new SuccessResult(new CachedFullScreenAd(tTFullScreenVideoAd, false, this.requestId)));
    }
}
