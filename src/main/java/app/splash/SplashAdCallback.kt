/*
 * Handles splash ad events for the cold-launch activity, chosen by type. Type 0 publishes the
 * shown state and show time. Once the last ad of the launch is on screen, it also preloads an
 * interstitial and stops the progress animation. Any other type clears the activity's ad
 * reference, advances the view model's count and asks the activity to check for the next splash
 * ad, so shown and finished events alternate while count climbs.
 */
package app.splash

import ad.log.Logger
import app.ad.loader.AdLoader
import app.ad.loader.AdSdkInitializer
import app.ad.loader.InterstitialPreloadJob
import com.welveno.android.ad.core.splash.SplashAdLauncherActivity
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.launch

/** Splash ad callbacks: shown (type 0) and finished (other types). */
class SplashAdCallback(
    private val activity: SplashAdLauncherActivity,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                AdSdkInitializer.splashAdManager.splashState.value = Shown.INSTANCE
                AdLocalCache.splashAdShowTime = System.currentTimeMillis()
                Logger.log("CJAdSdk.AdLoad.Splash", "splash ad showed.")
                val viewModel = activity.viewModel
                // Only once the last splash ad of this launch is shown.
                if (viewModel.count == activity.total - 1) {
                    // Preloading is skipped until the SDK reports initialized and whenever
                    // AdConfigCache.isBlack is set.
                    if (AdSdkInitializer.isInitialized() && !AdConfigCache.isBlack) {
                        Logger.log("CJAdSdk.AdLoad", "start to preload InterstitialAd")
                        AdLoader.getCoroutineScope().launch { InterstitialPreloadJob(activity).run() }
                    }
                    activity.splashAdView.progressAnimator?.cancel()
                }
            }
            else -> {
                Logger.log("CJAdSdk.AdLoad.Splash", "splash ad finished.")
                activity.adRef.clear()
                // With total 3, count goes 0, 1, 2, and the shown event at count 2 is the one that
                // runs the preload branch.
                activity.viewModel.count++
                SplashAdLauncherActivity.checkAndLoadSplashAd(activity)
            }
        }
    }
}
