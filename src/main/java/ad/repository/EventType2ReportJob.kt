/*
 * Reports eventType "2" with the cached oaid and total cpm through uploadEvent.
 * EventType2ReportJob defers that call until it is invoked.
 */
package ad.repository

import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportEventType2(): CommonResult<Boolean?> {
    // totalCpm is read from the cache and sent as a string at call time.
    return repository.uploadEvent(HashMap<String, String>().apply { put("oaid", AdLocalCache.getOaid()); put("eventType", "2"); put("totalCpm", AdLocalCache.getTotalCpm().toString()) })
}

/**
 * The activation report (eventType 2), as the request a launchRequest/requestFlow caller hands over.
 */
class EventType2ReportJob(private val provider: AdConfigProvider) : suspend () -> CommonResult<*> {
    override suspend fun invoke(): CommonResult<*> = provider.reportEventType2()
}
