/*
 * Shows a feed ad in a given container. It works out the usable width and makes sure the activity
 * has an AdAutoReleaser in AdLoader.activityHosts. It then either renders the newest
 * TtFeedAdWrapper from AdLoader.adPool at once or launches a FeedAdLoadJob to fetch one. Both
 * paths report through the same AdCallbackAdapter, which is built from the callbacks.
 */
package app.ad.loader

import android.app.Activity
import android.view.ViewGroup
import ad.log.Logger
import ads.feed.FeedAdLoader
import ads.feed.FeedAdRenderer
import ads.feed.TtFeedAdWrapper
import kotlinx.coroutines.launch

internal class FeedAdContainerLoader(
    private val onAdReady: (TtFeedAdWrapper) -> Unit,
    private val onLayoutReady: (AdItem, Int, Int) -> Unit,
    private val onNoAd: () -> Unit
) : Function2<Activity, ViewGroup, Unit> {
    override fun invoke(activity: Activity, container: ViewGroup) {
        // Container width minus horizontal padding, e.g. 1080 - 24 - 24 = 1032; a container not
        // yet laid out gives 0 or less, so the screen width is used.
        var calculatedWidth = container.width - container.paddingStart - container.paddingRight
        if (calculatedWidth <= 0) {
            calculatedWidth = activity.resources.displayMetrics.widthPixels
        }
        Logger.log(
            "startFeedAd calculated width $calculatedWidth, screenWidth = ${activity.resources.displayMetrics.widthPixels}",
            "CJAdSdk.AdLoad.Feed"
        )

        val currentActivity = activity
        val map = AdLoader.activityHosts
        // One releaser per activity: it is created and stored only the first time, then reused.
        var autoReleaser = map[currentActivity] as AdAutoReleaser?
        if (autoReleaser == null) {
            autoReleaser = AdAutoReleaser(currentActivity)
            map[currentActivity] = autoReleaser
        }

        val loader = FeedAdLoader(calculatedWidth)
        val feedAdRenderer = FeedAdRenderer(container, activity)

        val adapter = AdCallbackAdapter(onLayoutReady, autoReleaser, onNoAd, 1)

        var cachedObj: Any? = null
        val cachePool = AdLoader.adPool

        // Iterate to find last preloaded feed ad
        for (i in cachePool.size - 1 downTo 0) {
            val item = cachePool[i]
            if (item is TtFeedAdWrapper) {
                cachedObj = item
                break
            }
        }

        if (cachedObj != null) {
            Logger.log("load ad success from adPool. ", "CJAdSdk.AdLoad")
            val feedItem = cachedObj as TtFeedAdWrapper
            onAdReady(feedItem)
            feedAdRenderer.load(feedItem, adapter)
            // Removed once rendered, so the same cached ad is not served twice.
            AdLoader.adPool.remove(cachedObj)
        } else {
            Logger.log("start to load ad . ", "CJAdSdk.AdLoad")
            AdLoader.getCoroutineScope().launch {
                FeedAdLoadJob(
                    activity, loader, adapter, feedAdRenderer, onNoAd, onAdReady
                ).run()
            }
        }
    }
}
