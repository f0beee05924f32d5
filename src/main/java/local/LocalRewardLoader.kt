/*
 * Decides whether a local reward video may load and, if so, fetches one from the ad repository,
 * turning each outcome into a load result. The checks run network first, then the loop-play cache,
 * then the request; the first two refusals and a failed request return error codes rather than
 * throwing.
 */
package local

import ad.log.Logger as AdLog
import ad.net.ErrorState as Failure
import ad.net.SuccessState as Success
import adcore.NetworkMonitor
import util.ToastUtils as ToastHelper
import android.app.Activity
import app.ad.loader.AdLoadAction as AdLoader
import app.ad.loader.ErrorResult as AdError
import app.ad.loader.LoadResult
import app.ad.loader.SuccessResult as AdLoaded
import app.reward.LocalRewardAd
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.repository.model.VideoBean
import repository.Repositories

/**
 * Loads the local reward video (black mode): the loadAd that R8 had merged into app.ads.AdSdkBridge,
 * moved here.
 */
class LocalRewardLoader : AdLoader {
    override suspend fun loadAd(
        activity: Activity
    ): LoadResult {

        // Offline: a toast shows the message and the result is code -99 with the same text.
        if (!NetworkMonitor.connected.value) {
            ToastHelper.show(activity, "当前网络状态不佳")
            return AdError(-99, "当前网络状态不佳")
        }
        // A cache refusal gives code 200 without any request.
        if (!AdLoopPlayCache.canLoadLocalReward()) {
            AdLog.debug(
                "CJAdSdk.AdLoad.Feed",
                "local reward video can not load this time. skip."
            )
            return AdError(200, "local reward ad can not load this time. skip.")
        }
        AdLog.debug("CJAdSdk.AdLoad.Feed", "start to local random reward video.")
        // Success has its data cast to VideoBean and wrapped in LocalRewardAd; Failure becomes
        // code -5 with its error message.
        return when (val adResult = Repositories.adRepository().loadLocalRewardVideo()) {
            is Success -> {
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local random reward video load success.")
                AdLoaded(
                    LocalRewardAd(
                        adResult.data as VideoBean
                    )
                )
            }

            is Failure -> {
                AdError(-5, adResult.error.message)
            }

            else -> throw IllegalStateException("should not reached.")
        }
    }
}
