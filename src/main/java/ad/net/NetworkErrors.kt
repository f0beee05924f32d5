package ad.net

import ad.log.TreeRegistry
import com.welveno.android.ad.network.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Maps any throwable to an ErrorState and logs it first. Non-HTTP errors and any case with no
 * parsed server code use -100.
 */
fun Throwable.toErrorState(): ErrorState {
    val throwable = this
    val errorState: ErrorState
    var businessException: BusinessException

    // The tag is set on the shared tree right before error, so this line is logged under it. Every
    // throwable is logged, whatever its mapping.
    val logger = TreeRegistry.tree
    logger.tag("CJAdSdk.AdHttp")
    logger.error(throwable)
    if (throwable is HttpException) {
        val httpException = throwable
        // A 403 keeps the HTTP status as the code and the exception message, and the error
        // body is not read.
        if (httpException.code() == 403) {
            businessException = BusinessException(httpException.code(), throwable.message)
            errorState = ErrorState(businessException)
        } else {
            // A null response means no error body, which falls to the -100 branch below.
            val body = httpException.response()
            val responseBody = body?.errorBody()
            if (responseBody != null) {
                errorState = try {
                    // The server's error body is parsed as ApiResponse so its own code and
                    // message are reported.
                    val copy = GsonUtils.gson.fromJson(responseBody.charStream(),
                            ApiResponse::class.java) as ApiResponse<*>?
                    if (copy != null) {
                        // The server's code replaces the HTTP status, e.g. HTTP 500 with a body
                        // code of 7 reports 7.
                        businessException = BusinessException(copy.code, copy.msg)
                        ErrorState(businessException)
                    } else {
                        // An empty body parses to null, so the HTTP exception's message is
                        // reported with -100.
                        businessException = BusinessException(-100, throwable.message)
                        ErrorState(businessException)
                    }
                } catch (e: Exception) {
                    // When parsing fails, the parser's message is reported, not the original
                    // exception's.
                    val message = e.message
                    // The message may be null if the parser gave none.
                    businessException = BusinessException(-100, message)
                    ErrorState(businessException)
                }
            } else {
                // Without an error body, the exception's own message is reported.
                businessException = BusinessException(-100, throwable.message)
                errorState = ErrorState(businessException)
            }
        }
    } else {
        // Non-HTTP throwables, such as an IOException with no network, always get -100.
        businessException = BusinessException(-100, throwable.message)
        errorState = ErrorState(businessException)
    }
    return errorState
}

/**
 * Runs one request on the dispatcher (IO unless given) and gives its SuccessState or ErrorState;
 * saveBlock runs on a successful response before the state is returned. By default it does nothing.
 */
suspend fun launchRequest(
    request: suspend () -> ApiResponse<*>,
    saveBlock: suspend (ApiResponse<*>) -> Unit = {},
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
): AdResult = withContext(dispatcher) { safeApiCall(request, saveBlock, IdentityLambda) as AdResult }

/**
 * The same, with a saver written as a suspend lambda class (AdConfigSaver, AdLoopPlaySaver, ...).
 */
@JvmName("launchRequestWithSaver")
@Suppress("UNCHECKED_CAST")
suspend fun launchRequest(request: suspend () -> ApiResponse<*>, saveBlock: Function2<Any?, Any?, Any?>): AdResult =
    launchRequest(request, saveBlock as suspend (ApiResponse<*>) -> Unit)

/**
 * The request as a flow on IO: LoadingState, then SuccessState or ErrorState. Errors thrown
 * upstream are caught and emitted as ErrorState instead of cancelling the collector.
 */
@Suppress("UNCHECKED_CAST")
fun requestFlow(request: suspend () -> ApiResponse<*>, saveBlock: suspend (ApiResponse<*>) -> Unit): Flow<AdResult> =
    apiResponseFlow(request, saveBlock).flowOn(Dispatchers.IO).catch { errorEmitter(it) } as Flow<AdResult>

/**
 * The same, with a saver written as a suspend lambda class (AdConfigSaver, AdConfigBeanSaver).
 */
@JvmName("requestFlowWithSaver")
@Suppress("UNCHECKED_CAST")
fun requestFlow(request: suspend () -> ApiResponse<*>, saveBlock: Function2<Any?, Any?, Any?>): Flow<AdResult> =
    requestFlow(request, saveBlock as suspend (ApiResponse<*>) -> Unit)
