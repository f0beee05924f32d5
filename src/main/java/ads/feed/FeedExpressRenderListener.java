/*
 * Reacts to the SDK's express render events for one feed ad. On render success, the ad view is
 * moved into the renderer's container. On each show, the callback gets the ad with the container
 * size, and the show eCPM is reported only once per request id through the static set in
 * FeedAdRenderer. Render failures are passed to the callback as errors.
 */
package ads.feed;

import android.view.View;
import android.view.ViewGroup;

import app.ads.util.AppUtil;
import ad.log.Logger;
import ad.report.AdEventData;
import ad.report.AdEventReporter;
import ad.report.AdPosition;

import app.ad.loader.AdLoadCallback;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class FeedExpressRenderListener implements MediationExpressRenderListener {
    public final TtFeedAdWrapper ad;
    public final AdLoadCallback callback;
    public final FeedAdRenderer container;

    @Override
    public final void onRenderFail(View view, String message, int code) {
        Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd onRenderFail code " + code + ", message " + message + "`");
        this.callback.onError(code, message);
    }

    public FeedExpressRenderListener(AdLoadCallback adLoadCallback, TtFeedAdWrapper ttFeedAdWrapper, FeedAdRenderer feedAdRenderer) {
        this.ad = ttFeedAdWrapper;
        this.container = feedAdRenderer;
        this.callback = adLoadCallback;
    }

    @Override
    public final void onAdClick() {
        this.callback.onAdShow(this.ad);
    }

    @Override
    public final void onAdShow() {
        // Only the first show for a request id reports. If the mediation manager or the show eCPM
        // is null, nothing is reported and the id is not added, so a later show can try again.
        if (!FeedAdRenderer.shownRequestIds.contains(this.ad.requestId)) {
            MediationBaseManager mediationManager = this.ad.ttFeedAd.getMediationManager();
            if (mediationManager != null) {
                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                if (showEcpm != null) {
                    int ecpm = AdEventReporter.convertEcpm(showEcpm.getEcpm());
                    String sdkName = showEcpm.getSdkName();
                    // A null SDK name becomes an empty string for both the record and the report.
                    String showSdkName = sdkName == null ? "" : sdkName;
                    AdPosition position = AdPosition.Feed;
                    AdEventReporter.recordEcpm(showSdkName, position, ecpm);
                    String reqId = this.ad.requestId;
                    String reportSdkName = showEcpm.getSdkName();
                    AdEventReporter.report(reqId, AdEventData.AdShowed, reportSdkName == null ? "" : reportSdkName, position, ecpm, null, 32);
                    // The id is added only after both calls, so the set marks request ids that
                    // have been reported.
                    FeedAdRenderer.shownRequestIds.add(this.ad.requestId);
                }
            }
        }
        // Runs on every show, reported or not. Posting to the container defers the call, so width
        // and height are read later and not inside this SDK callback.
        this.container.adContainer.post(() -> this.callback.onAdReady(this.ad, this.container.adContainer.getWidth(), this.container.adContainer.getHeight()));
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2, boolean z) {
        View adView = this.ad.ttFeedAd.getAdView();
        if (adView != null) {
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            // The view must be detached from any earlier parent because addView throws if the view
            // already has one.
            AppUtil.removeFromParent(adView);
            this.container.adContainer.removeAllViews();
            this.container.adContainer.addView(adView, layoutParams);
            Logger.info("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess. ");
            return;
        }
        // With no ad view, the container stays as it was and the callback is not told.
        Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess, but adView is null");
    }
}
