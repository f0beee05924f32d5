package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.updateEmptyMap(): CommonResult<*> {
    return repository.update(HashMap<String, String>().apply { })
}

/**
 * The local interstitial ad request; T is the bean the caller reads from the response data.
 */
class EmptyMapUpdateJob<T>(private val provider: AdConfigProvider) : suspend () -> CommonResult<*> {
    /**
     * T plays no part here. The same empty-map update runs whatever T is.
     */
    override suspend fun invoke(): CommonResult<*> = provider.updateEmptyMap()
}
