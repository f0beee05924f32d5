/*
 * Loads a locally served insert ad. A cache check decides whether an attempt is made at all. If it
 * is, a repository job runs through launchRequest, and the outcome is mapped to a LoadResult. The
 * activity argument is never read.
 */
package ads.mediation.insert

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.repository.AdConfigProvider
import ad.repository.EmptyMapUpdateJob
import ad.report.ReportRepositoryFactory
import android.app.Activity
import app.ad.loader.AdLoadAction
import app.ad.loader.LoadResult
import app.ad.loader.ErrorResult
import app.ad.loader.SuccessResult
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.repository.model.InsertBean

class LocalInsertAdLoader : AdLoadAction {

    override suspend fun loadAd(activity: Activity): LoadResult {
        // When the cache refuses, no request is made. The skip is reported as ErrorResult code
        // 200, which keeps it apart from the -5 used for a failed request.
        if (!AdLoopPlayCache.canLoadLocalInsert()) {
            Logger.d("CJAdSdk.AdLoad.Feed", "local insert ad can not load this time. skip.")
            return ErrorResult(200, "local insert ad can not load this time. skip.")
        }
        Logger.d("CJAdSdk.AdLoad.Feed", "start to local random insert ad.")
        val repo = ReportRepositoryFactory.instance()
        val result = launchRequest({
            EmptyMapUpdateJob<InsertBean>(repo).invoke()
        })
        // Only SuccessState and ErrorState are expected from launchRequest. Any other state ends
        // in the IllegalStateException below instead of a result.
        val res = when (result) {
            is SuccessState -> {
                Logger.d("CJAdSdk.AdLoad.Feed", "local random insert ad load success.")
                // The cast throws ClassCastException if the job's data is not an InsertBean.
                SuccessResult(LocalInsertAd(result.data as InsertBean))
            }
            is ErrorState -> {
                Logger.d(
                    "CJAdSdk.AdLoad.Feed",
                    "local random random insert ad load failed, code ${result.error.errorCode}, message ${result.error.errorMessage}",
                )
                // The request's own error code is logged but dropped, so callers always see -5
                // along with the request's message.
                ErrorResult(-5, result.error.errorMessage)
            }
            else -> {
                throw IllegalStateException("should not reached.")
            }
        }
        return res
    }
}
