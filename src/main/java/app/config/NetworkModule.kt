package app.config

import com.google.gson.Gson
import app.network.gson.GsonConverterFactory
import app.network.request.SafeApiCaller
import okhttp3.OkHttpClient

// 网络相关模块
class NetworkModule : (h9.a_2) -> Unit {

    override fun invoke(module: h9.a_2) {
        val scopeQualifier = k9.a_2.e_3
        // The Gson instance is a singleton, so the converter factory and Retrofit reuse the same
        // configured instance.
        val gsonFactory = androidx.room.util.a_2.k(
            d9.b(scopeQualifier, Gson::class, NetworkBeanFactory.gsonProvider, d9.c.Singleton),
            module
        )
        val createdAtStart = module.a
        if (createdAtStart) {
            module.c.add(gsonFactory)
        }
        val apiCallerFactory = androidx.room.util.a_2.k(
            d9.b(scopeQualifier, SafeApiCaller::class, NetworkBeanFactory.dataParserProvider, d9.c.Singleton),
            module
        )
        if (createdAtStart) {
            module.c.add(apiCallerFactory)
        }
        val converterFactory = androidx.room.util.a_2.k(
            d9.b(scopeQualifier, GsonConverterFactory::class, NetworkBeanFactory.requestKeyInterceptorProvider, d9.c.Singleton),
            module
        )
        if (createdAtStart) {
            module.c.add(converterFactory)
        }
        // The OkHttp builder, the client and Retrofit are Factory definitions, so each lookup
        // creates a new instance, unlike the singletons above.
        module.a(f9.a_2(d9.b(scopeQualifier, OkHttpClient.Builder::class, OkHttpClientBuilderFactory.instance, d9.c.Factory)))
        module.a(f9.a_2(d9.b(scopeQualifier, OkHttpClient::class, OkHttpClientFactory.instance, d9.c.Factory)))
        module.a(f9.a_2(d9.b(scopeQualifier, u9.b1::class, NetworkBeanFactory.retrofitProvider, d9.c.Factory)))
    }

    companion object {
        @JvmField
        val instance: NetworkModule = NetworkModule()
    }
}
