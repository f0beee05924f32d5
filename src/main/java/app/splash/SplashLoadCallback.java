/*
 * Receives Pangle's load and render results for one request and resumes the loader's continuation
 * with the value the suspended loadAd returns. A load failure reports an AdError and yields
 * ErrorResult -6. A render failure yields -6 as well. A render success yields -6 when
 * AdConfigCache.isBlack() is true; otherwise it reports the best eCPM as AdLoaded and yields a
 * SuccessResult wrapping the ad.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.welveno.android.ad.repository.localcache.AdConfigCache;

import ad.log.Logger;
import kotlin.coroutines.Continuation;
import app.ad.loader.ErrorResult;
import app.ad.loader.SuccessResult;
import ad.report.AdEventData;
import ad.report.AdPosition;
import ad.report.AdEventReporter;

public final class SplashLoadCallback implements TTAdNative.CSJSplashAdListener {
    public final String requestId;
    public final SplashAdLoader loader;
    public final Continuation continuation;

    public SplashLoadCallback(String requestId, SplashAdLoader loader, Continuation continuation) {
        this.requestId = requestId;
        this.loader = loader;
        this.continuation = continuation;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        Logger.error("CJAdSdk.AdLoad.Splash",
                "SplashAd load failed , requestId " + requestId + ", code " + error.getCode() + ", message, " + error.getMsg());
        // The platform is passed as null and the error code as a string; the position follows
        // loader.isFirstShow.
        AdEventReporter.report(requestId, AdEventData.AdError, null, loader.isFirstShow ? AdPosition.Splash : AdPosition.ReSplash, 0,
                String.valueOf(error.getCode()), 20);
        ErrorResult result = new ErrorResult(-6, error.getMsg());
        // The continuation gets a plain ErrorResult object, not a failure Result, so the suspended
        // loadAd returns it as a normal value instead of throwing.
        continuation.resumeWith(result);
    }

    /**
     * Load success only logs. The continuation resumes on render success, render failure or load
     * failure instead.
     */
    @Override
    public final void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        Logger.info("CJAdSdk.AdLoad.Splash", "SplashAd load success, requestId " + requestId);
    }

    /**
     * Render failure logs and resumes the continuation with the same -6 code as a load failure.
     */
    @Override
    public final void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
        Logger.error("CJAdSdk.AdLoad",
                "SplashAd render failed , requestId " + requestId + ", code " + error.getCode() + ", message, " + error.getMsg());
        // Unlike a load failure, no AdError event is reported here.
        continuation.resumeWith(new ErrorResult(-6, error.getMsg()));
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // The check runs only after rendering. When it is true, the rendered ad is not handed to
        // the caller; both branches resume the continuation.
        boolean black = AdConfigCache.INSTANCE.isBlack();
        Continuation continuation = this.continuation;
        String requestId = this.requestId;
        if (black) {
            Logger.error("CJAdSdk.AdLoad.Splash", "SplashAd in black list , requestId " + requestId);
            continuation.resumeWith(new ErrorResult(-6, "\u9ed1\u540d\u5355\u547d\u4e2d"));
        } else {
            Logger.info("CJAdSdk.AdLoad.Splash", "SplashAd load success.");
            MediationBaseManager mediationManager = csjSplashAd.getMediationManager();
            SplashAdLoader loader = this.loader;
            // eCPM reporting needs both a mediation manager and a best eCPM; the SuccessResult is
            // returned either way.
            if (mediationManager != null) {
                MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
                if (bestEcpm != null) {
                    int ecpm = AdEventReporter.parseEcpm(bestEcpm.getEcpm());
                    String sdkName = bestEcpm.getSdkName();
                    AdEventReporter.report(this.requestId, AdEventData.AdLoaded, sdkName == null ? "" : sdkName,
                            loader.isFirstShow ? AdPosition.Splash : AdPosition.ReSplash, ecpm, null, 32);
                }
            }
            // The wrapper keeps the request id and isFirstShow, so later show events report the
            // same request and position.
            continuation.resumeWith(new SuccessResult(new CsjSplashAdWrapper(csjSplashAd, requestId, loader.isFirstShow)));
        }
    }
}
