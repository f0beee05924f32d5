/*
 * Wraps a suspending API call as a flow that emits a loading state, then a success or error state.
 */
package ad.net

import com.welveno.android.ad.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun apiResponseFlow(
    block: suspend () -> ApiResponse<*>,
    onSuccess: suspend (ApiResponse<*>) -> Unit
): Flow<Any> = flow {
    emit(LoadingState())
    // Exceptions thrown by block or onSuccess reach the collector; no error state is emitted for
    // them.
    val response = block()
    if (response.isSuccessful) {
        onSuccess(response)
        emit(SuccessState(response.data))
    } else {
        emit(ErrorState(BusinessException(response.code, response.msg)))
    }
}
