/*
 * Sends the repository's query call with an empty parameter map and returns its VideoBean-typed
 * response.
 */
package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult
import com.welveno.android.ad.repository.model.VideoBean

suspend fun AdConfigProvider.queryEmptyMap(): CommonResult<VideoBean?> {
    return repository.query(HashMap<String, String>().apply { })
}
