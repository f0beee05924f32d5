/*
 * Reacts to hot splash ad events, chosen by the type passed in. Type 0 publishes the shown state,
 * records the show time and stops the progress animation. Any other type publishes the closed
 * state, finishes the launcher activity and then starts an interstitial load with that activity.
 */
package app.splash

import ad.log.Logger
import app.ad.loader.AdLoader
import app.ad.loader.AdSdkInitializer
import com.welveno.android.ad.core.splash.HotSplashAdLauncherActivity
import com.welveno.android.ad.repository.localcache.AdLocalCache

/** Hot splash ad callbacks: shown (type 0) and finished (other types). */
internal class HotSplashAdCallback(
    private val activity: HotSplashAdLauncherActivity,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                Logger.log("CJAdSdk.AdLoad.Splash", "hot splash ad onAdShow")
                AdSdkInitializer.splashAdManager.splashState.value = Shown.INSTANCE
                AdLocalCache.splashAdShowTime = System.currentTimeMillis()
                // The animator is nullable, so this cancel is skipped when no progress animation
                // exists.
                activity.splashAdView.progressAnimator?.cancel()
            }
            else -> {
                Logger.log("CJAdSdk.AdLoad.Splash", "hot splash ad onAdFinished")
                AdSdkInitializer.splashAdManager.splashState.value = Closed.INSTANCE
                // Fails if the splash ad view was never initialized.
                activity.splashAdView
                activity.finish()
                AdLoader.loadInterstitialAd(14, activity, null, null)
            }
        }
    }
}
