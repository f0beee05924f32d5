package ad.repository

import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportEventType2(): CommonResult<Boolean?> {
    return repository.uploadEvent(HashMap<String, String>().apply { put("oaid", AdLocalCache.getOaid()); put("eventType", "2"); put("totalCpm", AdLocalCache.getTotalCpm().toString()) })
}
