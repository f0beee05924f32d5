/*
 * Reports eventType "4" with the cached oaid and total cpm through uploadEvent.
 * EventType4ReportJob defers that call until it is invoked.
 */
package ad.repository

import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportEventType4(): CommonResult<Boolean?> {
    return repository.uploadEvent(HashMap<String, String>().apply { put("oaid", AdLocalCache.getOaid()); put("eventType", "4"); put("totalCpm", AdLocalCache.getTotalCpm().toString()) })
}

/**
 * The key-behaviour report (eventType 4); start() sends it.
 */
class EventType4ReportJob(private val provider: AdConfigProvider) : suspend () -> CommonResult<*> {
    override suspend fun invoke(): CommonResult<*> = provider.reportEventType4()

    /**
     * Sends the same request as invoke(). Each call sends a new report built from the current
     * cache values.
     */
    suspend fun start(): CommonResult<*> = invoke()
}
