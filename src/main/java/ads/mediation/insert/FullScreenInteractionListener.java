/*
 * Receives show-time callbacks for one full-screen video ad that FullScreenRenderer has put on
 * screen, sharing that renderer's activity, the wrapper and the render callback across calls. On
 * show it reports the shown eCPM and an AdShowed event, calls AdSdkBridge.showAdIfAbsent for the
 * host activity, and then signals the callback that the ad is ready. On close it removes a
 * TextView from the activity's content frame when one is found and reports the close. Skip,
 * bar-click and completion callbacks do nothing.
 */
package ads.mediation.insert;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.report.AdEventData;
import ad.report.AdPosition;
import ad.report.AdEventReporter;

import app.ad.loader.AdLoadCallback;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.welveno.android.ad.repository.localcache.AdConfigCache;

import app.ads.AdSdkBridge;

import kotlin.jvm.internal.Intrinsics;


public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final CachedFullScreenAd adWrapper;
    public final TTFullScreenVideoAd ad;
    public final AdLoadCallback renderCallback;
    public final FullScreenRenderer host;

    public FullScreenInteractionListener(TTFullScreenVideoAd tTFullScreenVideoAd, FullScreenRenderer fullScreenRenderer, AdLoadCallback adLoadCallback, CachedFullScreenAd cachedFullScreenAd) {
        this.ad = tTFullScreenVideoAd;
        this.host = fullScreenRenderer;
        this.renderCallback = adLoadCallback;
        this.adWrapper = cachedFullScreenAd;
    }

    public final void onAdClose() {
        FullScreenRenderer fullScreenRenderer = this.host;
        Activity activity = fullScreenRenderer.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The TextView is found by a fixed resource id inside the content frame; a null result
        // skips the removal.
        TextView textView = (TextView) frameLayout.findViewById(2131231012);
        if (textView != null) {
            frameLayout.removeView(textView);
        }
        // The close is reported to the callback whether or not a TextView was removed.
        this.renderCallback.onAdClosed(this.adWrapper);
    }

    public final void onAdShow() {
        MediationBaseManager mediationManager = this.ad.getMediationManager();
        CachedFullScreenAd cachedFullScreenAd = this.adWrapper;
        // Reporting needs both a mediation manager and show eCPM info; if either is null both
        // reports are skipped, but showAdIfAbsent and onAdReady still run.
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                int formatEcpm = AdEventReporter.formatEcpm(showEcpm.getEcpm());
                String str = "";
                // muted picks the position, true giving Full and false giving Interstitial, and
                // the same position goes to both the eCPM report and the show event.
                AdPosition adPosition = cachedFullScreenAd.muted ? AdPosition.Full : AdPosition.Interstitial;
                String sdkName = showEcpm.getSdkName();
                // A null SDK name is sent as an empty string, here and again for the show event
                // below.
                if (sdkName == null) {
                    sdkName = "";
                }
                AdEventReporter.reportEcpm(sdkName, adPosition, formatEcpm);
                String str2 = cachedFullScreenAd.reqId;
                AdEventData adEventData = AdEventData.AdShowed;
                String sdkName2 = showEcpm.getSdkName();
                if (sdkName2 != null) {
                    str = sdkName2;
                }
                AdEventReporter.report(str2, adEventData, str, adPosition, formatEcpm, null, 32);
            }
        }
        AdSdkBridge.showAdIfAbsent(this.host.activity, AdConfigCache.INSTANCE.getBusinessId(), true);
        // Ready is signalled only after reporting and the bridge call, with zero for both int
        // arguments.
        this.renderCallback.onAdReady(cachedFullScreenAd, 0, 0);
    }

    public final void onAdVideoBarClick() {
    }

    public final void onSkippedVideo() {
    }

    public final void onVideoComplete() {
    }
}
