/*
 * Relays a CSJ splash ad's lifecycle events to an AdLoadCallback and passes the wrapper as the ad.
 * A click calls onAdShow and a close calls onAdClosed. A show first reports the shown eCPM, then
 * calls onAdReady.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import app.ad.loader.AdLoadCallback;
import ad.report.AdEventData;
import ad.report.AdPosition;
import ad.report.AdEventReporter;

public final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
    public final CsjSplashAdWrapper ad;
    public final AdLoadCallback callback;

    public SplashAdEventListener(CsjSplashAdWrapper ad, AdLoadCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd csjSplashAd) {
        // A click is forwarded through onAdShow; there is no separate click callback.
        callback.onAdShow(ad);
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        callback.onAdClosed(ad);
    }

    /**
     * Reporting is skipped when the mediation manager or its show eCPM is null, but onAdReady(ad,
     * 0, 0) still runs in every case.
     */
    @Override
    public final void onSplashAdShow(CSJSplashAd csjSplashAd) {
        CsjSplashAdWrapper ad = this.ad;
        MediationBaseManager mediationManager = ad.splashAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                int ecpm = AdEventReporter.parseEcpm(showEcpm.getEcpm());
                // One position serves both calls: Splash for a first show, ReSplash otherwise.
                AdPosition adPosition = ad.isFirstShow ? AdPosition.Splash : AdPosition.ReSplash;
                String sdkName = showEcpm.getSdkName();
                // A null SDK name becomes an empty string here and again for report.
                AdEventReporter.recordShow(sdkName == null ? "" : sdkName, adPosition, ecpm);
                String requestId = ad.requestId;
                AdEventData adEvent = AdEventData.AdShowed;
                String platform = showEcpm.getSdkName();
                AdEventReporter.report(requestId, adEvent, platform == null ? "" : platform, adPosition, ecpm, null, 32);
            }
        }
        callback.onAdReady(ad, 0, 0);
    }
}
