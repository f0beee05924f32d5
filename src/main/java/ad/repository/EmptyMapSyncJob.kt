package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.syncEmptyMap(): CommonResult<Boolean?> {
    return repository.sync(HashMap<String, String>().apply { })
}
