/*
 * Loads a feed ad from the local store. A cache gate decides whether to try, then a random feed is
 * fetched from the report repository. The outcome maps to a SuccessResult wrapping
 * SelfRenderFeedAdWrapper, or to an ErrorResult.
 */
package ads.feed

import android.app.Activity
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.repository.model.FeedBean
import app.ad.loader.AdLoadAction
import app.ad.loader.LoadResult as AdResult
import app.ad.loader.ErrorResult
import app.ad.loader.SuccessResult
import ad.log.Logger.info
import ad.net.ErrorState
import ad.net.SuccessState
import ad.report.ReportRepositoryFactory
import ad.repository.AdConfigProvider
import ad.repository.fetchRandomFeed

class LocalFeedLoader : AdLoadAction {

    companion object {
        private const val TAG = "CJAdSdk.AdLoad.Feed"
    }

    override suspend fun loadAd(activity: Activity): AdResult {
        if (!AdLoopPlayCache.canLoadLocalFeed()) {
            val msg = "local feed ad can not load this time. skip."
            info(TAG, msg)
            // Code 200 marks this skip, separate from the -5 used for a failed fetch.
            return ErrorResult(200, msg)
        }
        info(TAG, "start to local random feed.")
        // Only the success and error states are expected; any other result type throws
        // IllegalStateException to the caller.
        return when (val result = ReportRepositoryFactory.instance().fetchRandomFeed()) {
            is SuccessState -> {
                info(TAG, "local random feed load success.")
                // The cast throws ClassCastException if the data is not a FeedBean, and that
                // exception is not caught here.
                SuccessResult(SelfRenderFeedAdWrapper(result.data as FeedBean))
            }

            is ErrorState -> {
                info(TAG, "local random feed load failed, code ${result.error.errorCode}, message ${result.error.errorMessage}")
                ErrorResult(-5, result.error.errorMessage)
            }

            else -> throw IllegalStateException("should not reached.")
        }
    }

}
