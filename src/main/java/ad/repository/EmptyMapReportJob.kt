package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult

/**
 * Posts an always-empty map to submit, and the response type is left open as CommonResult<*>.
 */
suspend fun AdConfigProvider.reportEmptyMap(): CommonResult<*> {
    return repository.submit(HashMap<String, String>().apply { })
}

/**
 * The loop-play config request, as the request a launchRequest/requestFlow caller hands over.
 */
class EmptyMapReportJob(private val provider: AdConfigProvider) : suspend () -> CommonResult<*> {
    override suspend fun invoke(): CommonResult<*> = provider.reportEmptyMap()
}
