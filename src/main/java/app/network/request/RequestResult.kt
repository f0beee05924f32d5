package app.network.request

import app.network.BusinessException

/**
 * The outcome of a backend call made through [SafeApiCaller]: the mapped data, or the error with
 * the server's code and message (-100 when there is none).
 */
sealed class RequestResult {
    /**
     * data may be null; callers cast it to the type their request maps to.
     */
    data class Success(@JvmField val data: Any?) : RequestResult()

    data class Failure(@JvmField val error: BusinessException) : RequestResult()
}

// The other names the callers give the same results.
typealias LoadResult = RequestResult
/**
 * Being aliases, these names match the same is-checks as the classes they stand for.
 */
typealias LoadSuccess = RequestResult.Success
typealias LoadError = RequestResult.Failure
typealias AdPayload = BusinessException

// AddMailCoroutine2 reads LoadFailure's data as the added account, and takes LoadPending as the
// request that failed.
typealias LoadFailure = RequestResult.Success
typealias LoadPending = RequestResult.Failure
