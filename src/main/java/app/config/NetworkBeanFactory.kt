/*
 * Supplies the bodies of the network and storage singletons as Koin definition functions. Each
 * companion instance carries a fixed id, and invoke switches on it to build one object, fetching
 * its dependencies from the scope it is called with. The ids chain together: resolving Api pulls
 * in Retrofit, which pulls in OkHttpClient and the GsonConverterFactory, which in turn pulls in
 * Gson. Definitions for every type these lookups request must be loaded before the first Api is
 * resolved.
 */
package app.config

import android.content.Context
import com.welveno.android.repository.network.api.service.Api
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.logging.LoggerSetup
import app.network.gson.GsonConverterFactory
import app.network.request.SafeApiCaller
import app.account.ApiProvider
import app.datastore.DeviceIdRepository as NetworkInfoProviderImpl
import app.datastore.UserStoreApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

// 定义网络相关的Bean创建逻辑，按id区分不同的实现
class NetworkBeanFactory(
    val implementationId: Int,
) : (Scope, ParametersHolder) -> Any {

    /**
     * Returns Any because one class serves every id. The caller's type comes from the
     * BeanDefinition it is registered under, e.g. id 0 builds a UserStoreApi that ModuleRegistrar
     * binds as UserInfoStore.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (this.implementationId) {
            // Both storage objects need an Android Context registered in the container.
            CONNECTIVITY_MONITOR_PROVIDER -> UserStoreApi(scope.get<Context>(Context::class, null, null))
            NETWORK_INFO_PROVIDER -> NetworkInfoProviderImpl(scope.get<Context>(Context::class, null, null))

            GSON_PROVIDER -> {
                // Lenient mode accepts malformed JSON that strict parsing rejects, and dates use
                // one fixed pattern down to seconds.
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
                    scope.get<Gson>(Gson::class, null, null),
                    // 从属性注册表中读取 requestKey，不存在时为 null
                    scope.getPropertyOrNull<String>("requestKey"),
                    0
                )
            }

            RETROFIT_PROVIDER -> {
                // getProperty without a default throws if host is not set, so properties must be
                // loaded before the first Retrofit is built.
                val url = scope.getProperty<String>("host")
                LoggerSetup.debug("Network Retrofit base url is $url")
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                builder.client(scope.get<OkHttpClient>(OkHttpClient::class, null, null))
                // Looked up under GsonConverterFactory, the type NetworkModule registers it as,
                // rather than under Converter.Factory.
                builder.addConverterFactory(scope.get<Converter.Factory>(GsonConverterFactory::class, null, null))
                builder.build()
            }

            RESPONSE_CONVERTER_PROVIDER -> {
                ApiProvider()
            }

            else -> {
                // Every id not matched above lands here, including 7. It creates the Api proxy
                // from a newly resolved Retrofit, since Retrofit is registered as a factory.
                scope.get<Retrofit>(Retrofit::class, null, null).create(Api::class.java)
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
