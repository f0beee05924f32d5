/*
 * Sends the total CPM with the fixed eventType "3" through the repository's reportTotalCpm.
 * reportRetention wraps it and casts the answer to ApiResponse.
 */
package ad.repository

import com.welveno.android.ad.network.ApiResponse
import com.welveno.android.ad.repository.localcache.AdLocalCache

/**
 * 上报总CPM
 */
internal class TotalCpmReport(private val reporter: AdConfigProvider) {

    suspend fun report(): Any? {
        // totalCpm is read from AdLocalCache when report runs and is sent as its toString text.
        val params = hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "eventType" to "3",
            "totalCpm" to AdLocalCache.totalCpm.toString(),
        )
        return AdConfigProvider.getRepository(reporter).reportTotalCpm(params)
    }
}

/**
 * 次留上报: the total cpm report (eventType 3), sent once the day after activation.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AdConfigProvider.reportRetention(): ApiResponse<*> = TotalCpmReport(this).report() as ApiResponse<*>
