package net

import ad.log.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The report client's network interceptor: logs each request that goes to the network with its
 * response code and time, under the ad HTTP tag (the app's own client logs in the same place).
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // nanoTime is used rather than wall time, so clock changes do not skew the logged
        // duration.
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Whole milliseconds, truncated; for example, 2,500,000 ns logs as 2 ms.
        Logger.debug("CJAdSdk.AdHttp", "${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
