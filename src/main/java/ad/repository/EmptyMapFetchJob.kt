package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.fetchEmptyMap(): CommonResult<Map<String, String>?> {
    return repository.fetch(HashMap<String, String>().apply { })
}
