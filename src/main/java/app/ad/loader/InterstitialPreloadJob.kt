/*
 * Adds one interstitial from a fresh InsertAdLoader to the shared AdLoader.adPool; a failure is
 * only logged and nothing else is notified.
 */
package app.ad.loader

import android.app.Activity
import ad.log.Logger
import ads.mediation.insert.InsertAdLoader

internal class InterstitialPreloadJob(private val activity: Activity) {
    suspend fun run() {
        val result = InsertAdLoader().loadAd(activity)
        if (result is SuccessResult) {
            AdLoader.adPool.add(result.ad)
            Logger.log("preload InterstitialAd success.", "CJAdSdk.AdLoad")
        } else {
            Logger.log("preload InterstitialAd failed.", "CJAdSdk.AdLoad")
        }
    }
}
