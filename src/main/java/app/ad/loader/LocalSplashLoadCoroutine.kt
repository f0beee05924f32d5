/*
 * Loads one local splash ad. On success the ad, cast to SplashBeanAd, goes to onLoaded and then to
 * the tracker with the callback. On failure only onEmpty runs, and the error code is ignored.
 */
package app.ad.loader

import android.app.Activity
import app.ad.loader.AdLoadAction as AdLoader
import app.ad.loader.AdLoadRequester as AdEventTracker
import app.ad.loader.ErrorResult as LoadFailure
import app.ad.loader.SuccessResult as LoadSuccess
import app.splash.SplashBeanAd

internal class LocalSplashLoadCoroutine(
    private val loader: AdLoader,
    private val activity: Activity,
    private val onLoaded: (SplashBeanAd) -> Unit,
    private val tracker: AdEventTracker,
    private val handler: AdLoadCallback,
    private val onEmpty: () -> Unit,
) {
    suspend fun run() {
        when (val result = loader.loadAd(activity)) {
            is LoadSuccess -> {
                // Throws ClassCastException if the loader returns another ad type.
                val m = result.ad as SplashBeanAd
                onLoaded(m)
                tracker.load(m, handler)
            }

            is LoadFailure ->
                onEmpty()
        }
    }
}
