/*
 * Loads one self-rendered feed ad through the given AdLoadAction. On success the
 * SelfRenderFeedAdWrapper goes to onLoaded and then to the requester with the tracking callback;
 * an ErrorResult triggers only onEmpty.
 */
package app.ad.loader

import android.app.Activity
import ads.feed.SelfRenderFeedAdWrapper

internal class LocalFeedLoadJob(
    private val activity: Activity,
    private val source: AdLoadAction,
    private val trackingCallback: AdLoadCallback,
    private val resultHandler: AdLoadRequester,
    private val onEmpty: () -> Unit,
    private val onLoaded: (SelfRenderFeedAdWrapper) -> Unit
) {
    suspend fun run() {
        when (val result = source.loadAd(activity)) {
            is SuccessResult -> {
                val ad = result.ad as SelfRenderFeedAdWrapper
                onLoaded(ad)
                resultHandler.load(ad, trackingCallback)
            }
            is ErrorResult -> onEmpty()
        }
    }
}
