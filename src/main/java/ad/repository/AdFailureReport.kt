/*
 * Sends one failed ad event through the repository's reportFailure. It carries the exposure fields
 * plus event type, request id and error code, all as strings. The values are fixed at
 * construction, so each report call sends the same map.
 */
package ad.repository

import ad.report.AdEventData
import ad.report.AdPosition
import com.welveno.android.ad.repository.localcache.AdLocalCache

internal class AdFailureReport(
    private val reporter: AdConfigProvider,
    private val cpm: Int,
    private val platformId: String,
    private val adSlot: AdPosition,
    private val eventInfo: AdEventData,
    private val requestId: String,
    private val errorCode: String
) {
    suspend fun report(): Any? {
        // The event type is eventInfo.value passed through toString, so it is sent as text
        // whatever its type.
        val params = hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "customerId" to "0",
            "cpm" to cpm.toString(),
            "adNetworkPlatformId" to platformId,
            "adPosition" to adSlot.value,
            "eventType" to eventInfo.value.toString(),
            "requestId" to requestId,
            "errorCode" to errorCode,
        )
        return AdConfigProvider.getRepository(reporter).reportFailure(params)
    }
}
