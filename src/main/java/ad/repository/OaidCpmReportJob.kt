package ad.repository

import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportOaidCpm(oaid: String): CommonResult<Boolean?> {
    return repository.uploadCpm(HashMap<String, String>().apply { put("oaid", oaid); put("totalCpm", AdLocalCache.getTotalCpm().toString()) })
}
