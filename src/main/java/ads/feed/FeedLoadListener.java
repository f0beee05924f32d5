package ads.feed;

import app.ad.loader.ErrorResult;
import app.ad.loader.SuccessResult;

import ad.log.Logger;
import ad.report.AdEventData;
import ad.report.AdEventReporter;
import ad.report.AdPosition;

import kotlin.collections.CollectionsKt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class FeedLoadListener implements TTAdNative.FeedAdListener {
    /**
     * The SafeContinuation from FeedAdLoader; it may be resumed only once, because a second resume
     * throws.
     */
    public final Continuation continuation;
    public final String requestId;

    public FeedLoadListener(String requestId, SafeContinuation continuation) {
        this.requestId = requestId;
        this.continuation = continuation;
    }

    @Override
    public final void onError(int i, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedAd load failed, requestId ");
        sb.append(this.requestId);
        sb.append(", code ");
        sb.append(i);
        sb.append(", message ");
        sb.append(message);
        Logger.error("CJAdSdk.AdLoad.Feed", sb.toString());
        // The report carries the SDK code as a string, while the resumed result always carries -6
        // with the SDK message.
        String code = String.valueOf(i);
        String reqId = this.requestId;
        String errorCode = code;
        AdEventReporter.report(reqId, AdEventData.AdError, null, AdPosition.Feed, 0, errorCode, 20);
        Continuation loadContinuation = this.continuation;
        loadContinuation.resumeWith(new ErrorResult(-6, message));
    }

    @Override
    public final void onFeedAdLoad(List<TTFeedAd> list) {
        TTFeedAd firstAd;
        // A null list and an empty list both give no ad. With several ads, only the first is kept.
        if (list != null) {
            firstAd = CollectionsKt.firstOrNull(list);
        } else {
            firstAd = null;
        }
        TTFeedAd ad = firstAd;
        String str = this.requestId;
        Continuation loadContinuation = this.continuation;
        if (ad == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("FeedAd loaded, no ad found, requestId ");
            sb.append(str);
            Logger.error("CJAdSdk.AdLoad.Feed", sb.toString());
            // Uses the same -6 code as an SDK error, with a fixed message.
            loadContinuation.resumeWith(new ErrorResult(-6, "ads is empty, no ad will display."));
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("FeedAd load success, requestId ");
        sb2.append(str);
        Logger.info("CJAdSdk.AdLoad.Feed", sb2.toString());
        MediationBaseManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
            // With no manager or no best eCPM, the load is not reported but still resumes as a
            // success.
            if (bestEcpm != null) {
                int ecpm = AdEventReporter.convertEcpm(bestEcpm.getEcpm());
                String sdkName = bestEcpm.getSdkName();
                AdEventReporter.report(this.requestId, AdEventData.AdLoaded, sdkName == null ? "" : sdkName, AdPosition.Feed, ecpm, null, 32);
            }
        }
        // The wrapper keeps the request id so that later show and dislike events can match it in
        // the shared set.
        loadContinuation.resumeWith(new SuccessResult(new TtFeedAdWrapper(ad, str)));
    }
}
