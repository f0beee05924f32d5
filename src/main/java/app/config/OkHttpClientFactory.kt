package app.config

import okhttp3.OkHttpClient

// 由 OkHttp 构造器创建客户端
class OkHttpClientFactory : (l9.a_2, i9.a_2) -> OkHttpClient {

    override fun invoke(scope: l9.a_2, parameters: i9.a_2): OkHttpClient {
        // Each call builds a new client from a fresh builder, so clients do not share a connection
        // pool.
        return scope.a<OkHttpClient.Builder>(null, OkHttpClient.Builder::class, null).build()
    }

    companion object {
        @JvmField
        val instance: OkHttpClientFactory = OkHttpClientFactory()
    }
}
