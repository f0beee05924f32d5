package request

import app.network.ApiResult
import app.network.BusinessException
import app.network.ErrorResult
import app.network.SuccessResult
import com.welveno.android.extrainfo.ExtraInfoHolder
import com.welveno.android.extrainfo.network.ApiResponse
import network.ApiScheduler

/**
 * One extra-info request for the rows of [holder]: asks the backend for the project's extra info
 * (projectId = requestId, appClient = requestType), hands the answer to the response handler, and
 * gives SuccessResult with the answer's data, or ErrorResult with the server's code and message
 * (-100 when the call itself failed).
 */
class ExtraInfoRequest(
    private val holder: ExtraInfoHolder,
    private val requestId: String,
    private val requestType: String,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun requestApi(onResponse: Function2<Any?, Any?, Any?>, scheduler: ApiScheduler): ApiResult = try {
        val response = scheduler.api.fetchAppExtraInfo(requestId, requestType)
        (onResponse as suspend (ApiResponse<*>) -> Unit)(response)
        // The handler has already seen the response, successful or not, before the result is
        // chosen.
        if (response.isSuccessful()) {
            SuccessResult(response.data)
        } else {
            ErrorResult(BusinessException(response.code, response.msg))
        }
    } catch (e: Exception) {
        // Coroutine CancellationException is also an Exception, so a cancelled call ends here as
        // -100. So does a failure in the handler.
        ErrorResult(BusinessException(-100, e.message))
    }
}
