package ad.repository

import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.updateEmptyMap(): CommonResult<Boolean?> {
    return repository.update(HashMap<String, String>().apply { })
}
