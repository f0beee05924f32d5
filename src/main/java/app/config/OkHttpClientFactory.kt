/*
 * Produces an OkHttpClient by resolving a new builder from the scope and building it, so each
 * client carries the interceptors the builder factory adds.
 */
package app.config

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// 由 OkHttp 构造器创建客户端
class OkHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return scope.get<OkHttpClient.Builder>(OkHttpClient.Builder::class, null, null).build()
    }

    companion object {
        @JvmField
        val instance: OkHttpClientFactory = OkHttpClientFactory()
    }
}
