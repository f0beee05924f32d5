package ad.repository

import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportOaidCpm(oaid: String): CommonResult<*> {
    // totalCpm is read when the map is built and is sent as a string.
    return repository.uploadCpm(HashMap<String, String>().apply { put("oaid", oaid); put("totalCpm", AdLocalCache.getTotalCpm().toString()) })
}

/**
 * The startup report of the oaid and the total cpm, as the request a launchRequest/requestFlow caller hands over.
 */
class OaidCpmReportJob(private val adConfig: AdConfigProvider, private val reportSource: String) : suspend () -> CommonResult<*> {
    /**
     * reportSource is sent as the oaid field, not as a field of its own.
     */
    override suspend fun invoke(): CommonResult<*> = adConfig.reportOaidCpm(reportSource)
}
