/*
 * Requests a blacklist update from a fresh repository through launchRequest with a
 * BlackListUpdater, then logs the outcome.
 */
package ad.report

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.repository.BlackListUpdater
import ad.repository.blacklistUpdate
import com.welveno.android.ad.repository.localcache.AdConfigCache

// 更新黑名单
internal class BlacklistUpdateTask {
    suspend fun run() {
        val repository = ReportRepositoryFactory.instance()
        val state = launchRequest(
            { repository.blacklistUpdate() }, BlackListUpdater())
        if (state is SuccessState) {
            // The success log reads AdConfigCache.isBlack after the request has finished, so it
            // shows the cached flag as it stands at that point.
            Logger.info(
                "CJAdSdk.Init",
                "更新黑名单成功， isBlack ${AdConfigCache.isBlack}"
            )
        } else if (state is ErrorState) {
            // On failure the task only logs; nothing is retried or thrown.
            Logger.error("CJAdSdk.Init", "更新黑名单失败。 code:${state.error.code}, message ${state.error.message}")
        }
    }
}
