/*
 * Loads a local splash ad as an AdLoadAction. It first checks the loop-play cache gate, then runs
 * a request job built from the ad config provider and maps the outcome into a load result. Success
 * wraps the returned SplashBean in SplashBeanAd. A request error becomes ErrorResult with code -5
 * and the error message. A refused gate returns ErrorResult 200 without sending any request.
 */
package app.splash

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.report.AdReportHolder
import ad.repository.AdConfigProvider
import ad.repository.EmptyMapSyncJob
import android.app.Activity
import app.ad.loader.AdLoadAction
import app.ad.loader.ErrorResult
import app.ad.loader.LoadResult
import app.ad.loader.SuccessResult
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.repository.model.SplashBean

/** Loads a random local splash ad. */
class LocalSplashLoader : AdLoadAction {
    override suspend fun loadAd(activity: Activity): LoadResult {
        if (!AdLoopPlayCache.canLoadLocalSplash()) {
            Logger.log("CJAdSdk.AdLoad.Feed", "local splash ad can not load this time. skip.")
            return ErrorResult(200, "local splash ad can not load this time. skip.")
        }
        Logger.log("CJAdSdk.AdLoad.Feed", "start to local random splash ad.")
        // The holder's object is cast to AdConfigProvider; any other type throws
        // ClassCastException here.
        val provider = AdReportHolder.get() as AdConfigProvider
        // Only SuccessState and ErrorState are expected, and any other state throws
        // IllegalStateException.
        return when (val response = launchRequest(request = EmptyMapSyncJob(provider))) {
            is SuccessState -> {
                Logger.log("CJAdSdk.AdLoad.Feed", "local random splash ad load success.")
                SuccessResult(SplashBeanAd(response.data as SplashBean))
            }
            is ErrorState -> {
                val code = response.error.errorCode
                val msg = response.error.errorMessage
                Logger.log("CJAdSdk.AdLoad.Feed", "local random random splash ad load failed, code $code, message $msg")
                ErrorResult(-5, msg)
            }
            else -> throw IllegalStateException("should not reached.")
        }
    }
}
