/*
 * Reports the device's blacklist state, read from AdConfigCache, through the repository's
 * reportBlackList. blacklistUpdate wraps it and casts the answer to ApiResponse.
 */
package ad.repository

import com.welveno.android.ad.network.ApiResponse
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache

/**
 * 上报黑名单
 */
internal class BlackListReport(private val reporter: AdConfigProvider) {

    suspend fun report(): Any? {
        // isBlack is sent as "1" when AdConfigCache.isBlack is true and as "0" otherwise. The
        // cache values are read at the moment of the call.
        val params = hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "businessId" to AdConfigCache.businessId,
            "blackType" to AdConfigCache.blackType,
            "isBlack" to if (AdConfigCache.isBlack) "1" else "0",
        )
        return AdConfigProvider.getRepository(reporter).reportBlackList(params)
    }

}

/**
 * 更新黑名单: the blacklist report, whose answer (BlackBean) BlackListUpdater keeps.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AdConfigProvider.blacklistUpdate(): ApiResponse<*> = BlackListReport(this).report() as ApiResponse<*>
