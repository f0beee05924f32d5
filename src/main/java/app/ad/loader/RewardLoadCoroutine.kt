/*
 * Loads one reward ad. On success it hands the ad, cast to RewardAd, to the tracker with the
 * callback. A failure result is split by its code.
 */
package app.ad.loader

import android.app.Activity
import app.ad.loader.AdLoadAction as AdLoader
import app.ad.loader.AdLoadRequester as AdEventTracker
import app.ad.loader.ErrorResult as LoadFailure
import app.ad.loader.SuccessResult as LoadSuccess
import app.reward.RewardAd

internal class RewardLoadCoroutine(
    private val loader: AdLoader,
    private val activity: Activity,
    private val tracker: AdEventTracker,
    private val handler: AdLoadCallback,
    private val onSuccess: () -> Unit,
    private val onFailure: (Int) -> Unit,
) {
    suspend fun run() {
        when (val result = loader.loadAd(activity)) {
            is LoadSuccess -> tracker.load(result.ad as RewardAd, handler)
            is LoadFailure -> {
                // Code 200 calls onSuccess; any other code is passed on, so a failure with code
                // 500 calls onFailure(500).
                val code = result.code
                if (code == 200) onSuccess() else onFailure(code)
            }
        }
    }
}
