/*
 * Builds a Retrofit ReportApi on an OkHttp client with fixed timeouts, a connection pool,
 * common-parameter, network and retry interceptors, and Gson conversion. Each call of the factory
 * builds a new client and a new service.
 */
package ad.repository

import api.ReportApi
import retrofit2.converter.gson.GsonConverterFactory
import interceptor.RetryInterceptor
import app.ad.loader.AdSdkInitializer
import ad.net.CommonParamsInterceptor
import ad.net.GsonUtils
import ad.log.Logger
import net.NetworkInterceptor
import ad.net.TrustAllHostnameVerifier
import ad.net.TrustAllManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Reads the host from AdSdkInitializer's config each time it runs, so that config must be ready
 * before the first call. The pool keeps at most 10 idle connections, each for up to 5 minutes.
 * CommonParamsInterceptor is added before RetryInterceptor, so it runs first in the application
 * chain.
 */
val ReportApiFactory: () -> ReportApi = {
    val trustManagers = arrayOf<TrustManager>(TrustAllManager(0))
    Retrofit.Builder().client(OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
        .sslSocketFactory(SSLContext.getInstance("TLS").apply {
            init(null, trustManagers, SecureRandom())
        }.socketFactory, trustManagers[0] as X509TrustManager).hostnameVerifier(TrustAllHostnameVerifier())
        .addInterceptor(CommonParamsInterceptor())
        .addNetworkInterceptor(NetworkInterceptor())
        .addInterceptor(RetryInterceptor { Logger.debug("CJAdSdk.AdHttp", it) }.apply { retryCount = 4 })
        .build()).baseUrl(AdSdkInitializer.getAdConfig().host)
        .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
        .build().create(ReportApi::class.java)
}
