package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportEmptyMap(): CommonResult<Boolean?> {
    return repository.submit(HashMap<String, String>().apply { })
}
