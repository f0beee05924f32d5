/*
 * Builds a fresh OkHttp builder with fixed timeouts and pool, every Interceptor registered in the
 * scope, and a logging network interceptor; OkHttpClientFactory turns it into the client.
 */
package app.config

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

// 创建 OkHttp 构造器，并加入所有已注册的拦截器
class OkHttpClientBuilderFactory : (Scope, ParametersHolder) -> OkHttpClient.Builder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        // Collects all Interceptor definitions, qualified or not, so a new interceptor only needs
        // registering.
        val interceptors: List<Interceptor> = scope.getAll(Interceptor::class)
        // Keeps up to 10 idle connections for 5 minutes; reads may wait 30 seconds, connects and
        // writes 10.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectionPool(
                ConnectionPool(
                    10,
                    5,
                    TimeUnit.MINUTES
                )
            )
        // Added as application interceptors, which run once per call, ahead of the network
        // interceptor below.
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        val networkInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        // 设置网络拦截器的模式参数
        networkInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        // BASIC logs only request and response lines, not headers or bodies.
        builder.addNetworkInterceptor(networkInterceptor)
        return builder
    }

    companion object {
        @JvmField
        val instance: OkHttpClientBuilderFactory = OkHttpClientBuilderFactory()
    }
}
