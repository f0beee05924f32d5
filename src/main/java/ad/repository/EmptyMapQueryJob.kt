package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.queryEmptyMap(): CommonResult<Map<String, String>?> {
    return repository.query(HashMap<String, String>().apply { })
}
