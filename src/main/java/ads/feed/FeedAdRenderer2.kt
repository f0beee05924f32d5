/*
 * Binds a self-rendered feed ad. It fetches two images in parallel on the IO dispatcher, then
 * attaches the ad view to the owner's container and shows both images and an inflated holder
 * layout. onAdShow fires 350 ms later. Any failure other than cancellation, including a failed
 * download, is only logged, so nothing is shown and no callback runs.
 */
package ads.feed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.welveno.android.ad.repository.model.FeedBean
import app.searchhistory.FeedAdViewHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.ad.loader.AdLoadCallback
import app.ad.loader.AdSdkInitializer
import ad.log.TreeRegistry
import app.ads.util.AppUtil as ViewLayoutUtils
import ad.log.Logger.info

class FeedAdRenderer2(
    private val owner: SelfRenderAdRenderer,
    private val adView: View,
    private val imageView1: ImageView,
    private val bean: FeedBean,
    private val imageView2: ImageView,
    private val container: FrameLayout,
    private val onClick: AdLoadCallback,
    private val feedHolder: SelfRenderFeedAdWrapper
) : suspend (CoroutineScope) -> Unit {

    /**
     * Run by SelfRenderAdRenderer.load through launch: the bind step of the self-rendered feed ad.
     */
    override suspend fun invoke(scope: CoroutineScope) = render(scope)

    suspend fun render(scope: CoroutineScope) {
        val activity = owner.activity
        // Both loads start before the try, as children of the given scope. In the awaited list,
        // index 0 is topUrl and index 1 is url.
        val filters = scope.async(Dispatchers.IO) {
            AdSdkInitializer.imageLoader().loadBitmap(activity, bean.topUrl)
        }
        val center = scope.async(Dispatchers.IO) {
            AdSdkInitializer.imageLoader().loadBitmap(activity, bean.url)
        }
        try {
            info(TAG, "start to download images from FeedAdBean.")
            // awaitAll rethrows the first download failure, which skips every view step below and
            // lands in the generic catch.
            val bitmaps = awaitAll(filters, center)
            info(TAG, "download images from FeedAdBean completed .")
            // add to view
            val root = owner.container
            root.visibility = View.VISIBLE
            root.removeAllViews()
            // The view is detached first because addView throws for a child that still has a
            // parent, for example when the same adView is bound again.
            ViewLayoutUtils.removeFromParent(adView)
            root.addView(adView)
            // ad image
            AdSdkInitializer.imageLoader().showBitmap(bitmaps.getOrNull(0), imageView1,
                bean.topUrl?.endsWith(".gif", false) ?: false)
            // The gif flag is a case-sensitive suffix test: 'a.gif' gives true, while 'a.GIF' or a
            // null url gives false.
            AdSdkInitializer.imageLoader().showBitmap(bitmaps.getOrNull(1), imageView2,
                bean.url?.endsWith(".gif", false) ?: false)

            // nativeView
            val layoutRes = bean.getLayoutRes()
            val holder = FeedAdViewHolder(2)
            val customView = holder.inflateViews(LayoutInflater.from(activity), layoutRes)
            holder.bindData(activity, bean)
            // The inflated layout goes into the constructor's container, not into the owner's root
            // that holds adView.
            container.addView(customView)

            // post task.
            root.postDelayed(
                {
                    // This is posted on root's handler, so the show callback runs on that
                    // handler's thread 350 ms after binding, outside this coroutine.
                    onClick.onAdShow(feedHolder)
                }, 350
            )
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the launching scope still stops this coroutine instead
            // of being logged as an error.
            throw exception
        } catch (exception: Exception) {
            TreeRegistry.tag(TAG).error(exception)
        }
    }

    companion object {
        private const val TAG = "CJAdSdk.AdLoad.Feed"
    }
}
