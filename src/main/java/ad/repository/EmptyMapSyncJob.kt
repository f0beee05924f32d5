package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult

/**
 * Sends an always-empty map through sync and hands back the raw CommonResult.
 */
suspend fun AdConfigProvider.syncEmptyMap(): CommonResult<*> {
    return repository.sync(HashMap<String, String>().apply { })
}

/**
 * The local splash ad request, as the request a launchRequest/requestFlow caller hands over.
 */
class EmptyMapSyncJob(private val provider: AdConfigProvider) : suspend () -> CommonResult<*> {
    override suspend fun invoke(): CommonResult<*> = provider.syncEmptyMap()
}
