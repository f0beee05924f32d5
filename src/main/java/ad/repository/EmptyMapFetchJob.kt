package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult
import com.welveno.android.ad.repository.model.FeedBean
import ad.net.AdResult
import ad.net.launchRequest

/**
 * Sends no parameters of its own because the map is always empty. The FeedBean in the result may
 * be null.
 */
suspend fun AdConfigProvider.fetchEmptyMap(): CommonResult<FeedBean?> {
    return repository.fetch(HashMap<String, String>().apply { })
}

/**
 * A random local feed ad (FeedBean), as SuccessState or ErrorState.
 */
suspend fun AdConfigProvider.fetchRandomFeed(): AdResult = launchRequest({ fetchEmptyMap() })
