/*
 * Loads one local reward ad. On success it hands the ad, cast to LocalRewardAd, to the tracker
 * with the callback. A failure result is split by its code.
 */
package app.ad.loader

import android.app.Activity
import app.ad.loader.AdLoadAction as AdLoader
import app.ad.loader.AdLoadRequester as AdEventTracker
import app.ad.loader.ErrorResult as LoadFailure
import app.ad.loader.SuccessResult as LoadSuccess
import app.reward.LocalRewardAd

internal class LocalRewardLoadCoroutine(
    private val loader: AdLoader,
    private val activity: Activity,
    private val tracker: AdEventTracker,
    private val handler: AdLoadCallback,
    private val onSuccess: () -> Unit,
    private val onFailure: (Int) -> Unit,
) {
    suspend fun run() {
        // Code 200 calls onSuccess; any other code is passed on, so a failure with code 500 calls
        // onFailure(500).
        when (val result = loader.loadAd(activity)) {
            is LoadSuccess -> tracker.load(result.ad as LocalRewardAd, handler)
            is LoadFailure -> if (result.code == 200) onSuccess() else onFailure(
                result.code,
            )
        }
    }
}
