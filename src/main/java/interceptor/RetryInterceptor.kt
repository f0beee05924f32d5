package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Retries a call that fails with an IOException, up to retryCount more times, and logs each retry
 * through logger. The last failure is thrown on.
 */
class RetryInterceptor(private val logger: (String) -> Unit) : Interceptor {
    /**
     * 0 means no retries, so the first IOException is thrown. With 2, a call runs at most three
     * times.
     */
    var retryCount = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                if (attempt >= retryCount) throw e
                attempt++
                logger("retry $attempt/$retryCount ${request.method} ${request.url}: ${e.message}")
            }
        }
    }
}
