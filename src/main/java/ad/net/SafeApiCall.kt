/*
 * Runs an API call once and returns a success or error state, turning any thrown exception into an
 * error state instead of propagating it.
 */
package ad.net

import com.welveno.android.ad.network.ApiResponse

suspend fun <T> safeApiCall(
    block: suspend () -> ApiResponse<*>,
    onSuccess: suspend (ApiResponse<*>) -> Unit,
    transform: (Any?) -> T?
): Any {
    return try {
        val response = block()
        if (response.isSuccessful) {
            onSuccess(response)
            // Only the data of a successful response goes through transform.
            SuccessState(transform(response.data))
        } else {
            ErrorState(BusinessException(response.code, response.msg))
        }
    } catch (throwable: Throwable) {
        throwable.toErrorState()
    }
}
