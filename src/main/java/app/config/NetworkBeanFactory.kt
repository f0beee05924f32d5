package app.config

import android.content.Context
import com.welveno.android.repository.network.api.service.Api
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.logging.LoggerSetup
import app.network.gson.GsonConverterFactory
import app.network.request.SafeApiCaller
import app.account.ApiProvider
import app.repository.NetworkInfoProviderImpl
import app.datastore.UserStoreApi
import okhttp3.OkHttpClient

// 定义网络相关的Bean创建逻辑，按id区分不同的实现
class NetworkBeanFactory(
    val implementationId: Int,
) : (l9.a_2, i9.a_2) -> Any {

    /**
     * The implementation id picks which object this factory builds, and each companion instance
     * fixes one id. Any id outside 0 to 6 falls to the else branch, which builds the Api service.
     */
    override fun invoke(scope: l9.a_2, parameters: i9.a_2): Any {
        return when (this.implementationId) {
            CONNECTIVITY_MONITOR_PROVIDER -> UserStoreApi(scope.a<Context>(null, Context::class, null))
            NETWORK_INFO_PROVIDER -> NetworkInfoProviderImpl(scope.a<Context>(null, Context::class, null))

            GSON_PROVIDER -> {
                // Dates are read and written as "yyyy-MM-dd HH:mm:ss", so a value like "2020-01-02
                // 03:04:05" parses. Lenient mode lets slightly malformed JSON through instead of
                // throwing.
                GsonBuilder().disableInnerClassSerialization()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .setLenient()
                    .create()
            }

            DATA_PARSER_PROVIDER -> {
                SafeApiCaller()
            }

            REQUEST_KEY_INTERCEPTOR_PROVIDER -> {
                GsonConverterFactory(
                    gson = scope.a<Gson>(null, Gson::class, null),
                    // 从属性注册表中读取 requestKey，不存在时为 null
                    requestKey = ((scope.d_3.d as o8.i_2).c_3 as Map<*, *>)["requestKey"] as String?,
                    0
                )
            }

            RETROFIT_PROVIDER -> {
                // The base URL comes from the "host" property, so that property must be set before
                // the first Retrofit instance is built.
                val url = scope.d<String>("host")
                LoggerSetup.debug("Network Retrofit base url is $url")
                val builder = u9.a1_2()
                builder.a(url)
                builder.b = scope.a<OkHttpClient>(null, OkHttpClient::class, null)
                // The converter is fetched by the GsonConverterFactory key, so it must be
                // registered under that type, as NetworkModule does.
                builder.d.add(scope.a<u9.p_2>(null, GsonConverterFactory::class, null))
                builder.b()
            }

            RESPONSE_CONVERTER_PROVIDER -> {
                ApiProvider()
            }

            else -> {
                // This resolves the Retrofit object on every call. It depends on
                // RETROFIT_PROVIDER, and through it on the OkHttp client and the "host" property.
                scope.a<u9.b1>(null, u9.b1::class, null).b(Api::class.java)
            }
        }
    }

    companion object {

        // 创建 UserStoreApi 实例
        @JvmField
        val connectivityMonitor = NetworkBeanFactory(CONNECTIVITY_MONITOR_PROVIDER)

        // 创建 NetworkInfoProviderImpl 实例
        @JvmField
        val networkInfoProvider = NetworkBeanFactory(NETWORK_INFO_PROVIDER)

        // 获取Gson解析对象
        @JvmField
        val gsonProvider = NetworkBeanFactory(GSON_PROVIDER)

        // 创建 SafeApiCaller 实例
        @JvmField
        val dataParserProvider = NetworkBeanFactory(DATA_PARSER_PROVIDER)

        // 创建带 requestKey 的转换器工厂
        @JvmField
        val requestKeyInterceptorProvider = NetworkBeanFactory(REQUEST_KEY_INTERCEPTOR_PROVIDER)

        // 获取Retrofit对象，baseUrl 取自属性 host
        @JvmField
        val retrofitProvider = NetworkBeanFactory(RETROFIT_PROVIDER)

        // 创建 ApiProvider 实例
        @JvmField
        val responseConverterProvider = NetworkBeanFactory(RESPONSE_CONVERTER_PROVIDER)

        // 获取请求接口对象
        @JvmField
        val apiServiceProvider = NetworkBeanFactory(API_SERVICE_PROVIDER)

        /**
         * These ids must stay unique and must match the when branches. Id 7 has no branch of its
         * own and relies on the else case.
         */
        private const val CONNECTIVITY_MONITOR_PROVIDER = 0
        private const val NETWORK_INFO_PROVIDER = 1
        private const val GSON_PROVIDER = 2
        private const val DATA_PARSER_PROVIDER = 3
        private const val REQUEST_KEY_INTERCEPTOR_PROVIDER = 4
        private const val RETROFIT_PROVIDER = 5
        private const val RESPONSE_CONVERTER_PROVIDER = 6
        private const val API_SERVICE_PROVIDER = 7
    }
}
