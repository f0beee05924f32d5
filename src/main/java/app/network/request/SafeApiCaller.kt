/*
 * Wraps suspend API calls so that their failures come back as a LoadResult. safeCall runs the
 * request on the given context, which is IO by default. A successful ApiResponse becomes
 * LoadSuccess through transform, and an unsuccessful one becomes LoadError with the response's own
 * code and msg. Anything thrown goes through handleError, which uses a parsed HTTP error body when
 * it has one and code -100 with the exception message otherwise.
 */
package app.network.request

import app.datastore.UserInfoStore as UserStore
import com.orhanobut.logger.Logger
import com.welveno.android.repository.network.api.ApiResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

class SafeApiCaller : KoinComponent {
    private val gson: Gson by inject()
    private val tokenRefresher: UserStore by inject()
    /**
     * The onSuccess callbacks are launched in this scope, so they can outlive the withContext
     * block that started them.
     */
    private val scope: CoroutineScope by inject()

    // Maps a failure to an error result; an HTTP 403 refreshes the token first.
    private suspend fun handleError(error: Throwable): LoadError {
        Logger.log(6, "Network", error.message, error)
        // Any failure other than an HTTP error gets code -100 and the exception's message.
        if (error !is HttpException) {
            return LoadError(AdPayload(-100, error.message))
        }
        if (error.code() != 403) {
            val errorBody = error.response()?.errorBody()
            if (errorBody != null) {
                var apiResponse: ApiResponse<*>? = null
                try {
                    apiResponse = gson.fromJson(errorBody.charStream(), ApiResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If the body fails to parse, or Gson yields null, the result falls back to -100
                // with the exception message.
                return if (apiResponse != null) {
                    LoadError(AdPayload(apiResponse.code, apiResponse.msg))
                } else {
                    LoadError(AdPayload(-100, error.message))
                }
            }
            return LoadError(AdPayload(-100, error.message))
        }
        // A 403 never reads the error body, and after the refresh the caller still receives an
        // error rather than a retried call.
        tokenRefresher.refreshToken()
        return LoadError(AdPayload(-100, error.message))
    }

    suspend fun <T, R> safeCall(
        request: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit = {},
        transform: (T?) -> R,
        context: CoroutineContext = Dispatchers.IO
    ): LoadResult = withContext(context) {
        try {
            val response = request()
            if (response.isSuccessful()) {
                // onSuccess runs in the injected scope without being awaited
                scope.launch { onSuccess(response) }
                // transform runs inside the try, so anything it throws also ends up as a LoadError
                // through handleError.
                LoadSuccess(transform(response.data))
            } else {
                LoadError(AdPayload(response.code, response.msg))
            }
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * This form passes no context, so calls made through it run on Dispatchers.IO.
     */
    companion object {
        // The form the request loaders call: the SafeApiCaller to run in comes first, as api;
        // errorHandler is the success callback.
        @Suppress("UNCHECKED_CAST")
        suspend fun safeCall(
            api: SafeApiCaller,
            coroutine: suspend () -> Any?,
            errorHandler: suspend (ApiResponse<*>) -> Unit = {},
            responseMapper: (Any?) -> Any?
        ): LoadResult = api.safeCall(coroutine as suspend () -> ApiResponse<Any?>, errorHandler, responseMapper)
    }
}
