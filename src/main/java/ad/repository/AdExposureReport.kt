/*
 * Builds a string map for one ad exposure and sends it through the repository that
 * AdConfigProvider.getRepository returns for the given provider. The cpmReport extension creates a
 * report and casts its result to ApiResponse.
 */
package ad.repository

import ad.report.AdPosition
import com.welveno.android.ad.network.ApiResponse
import com.welveno.android.ad.repository.localcache.AdLocalCache

internal class AdExposureReport(
    private val reporter: AdConfigProvider,
    private val cpm: Int,
    private val platformId: String,
    private val adSlot: AdPosition
) {
    /**
     * customerId is always sent as "0". The cpm is sent as decimal text, so 150 becomes "150".
     */
    suspend fun report(): Any? {
        val params = hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "customerId" to "0",
            "cpm" to cpm.toString(),
            "adNetworkPlatformId" to platformId,
            "adPosition" to adSlot.value,
        )
        return AdConfigProvider.getRepository(reporter).reportExposure(params)
    }
}

/**
 * The per-show CPM report, as CpmReportTask calls it.
 */
suspend fun AdConfigProvider.cpmReport(cpm: Int, platform: String, position: AdPosition): ApiResponse<*> =
    AdExposureReport(this, cpm, platform, position).report() as ApiResponse<*>
