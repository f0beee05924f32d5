/*
 * Registers the shared network pieces in the root scope. Gson, SafeApiCaller and the converter
 * factory are singletons, while the OkHttp builder, client and Retrofit are factories rebuilt on
 * each lookup. It also adds the interceptors that OkHttpClientBuilderFactory collects by type,
 * plus the coroutine scope. The token interceptor casts the stored UserInfoStore to UserStoreApi,
 * so it relies on ModuleRegistrar.coreModule being loaded too.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import retrofit2.Retrofit
import com.google.gson.Gson
import app.network.gson.GsonConverterFactory
import app.network.request.SafeApiCaller
import app.network.FormInterceptor
import app.datastore.UserInfoStore
import app.datastore.UserStoreApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// 网络相关模块
class NetworkModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val gsonFactory = singleFactory(
            BeanDefinition(scopeQualifier, Gson::class, definition = NetworkBeanFactory.gsonProvider, kind = Kind.Singleton),
            module
        )
        // The same created-at-start flag governs all three singletons.
        val createdAtStart = module._createdAtStart
        if (createdAtStart) {
            module.eagerInstances.add(gsonFactory)
        }
        val apiCallerFactory = singleFactory(
            BeanDefinition(scopeQualifier, SafeApiCaller::class, definition = NetworkBeanFactory.dataParserProvider, kind = Kind.Singleton),
            module
        )
        if (createdAtStart) {
            module.eagerInstances.add(apiCallerFactory)
        }
        val converterFactory = singleFactory(
            BeanDefinition(scopeQualifier, GsonConverterFactory::class, definition = NetworkBeanFactory.requestKeyInterceptorProvider, kind = Kind.Singleton),
            module
        )
        if (createdAtStart) {
            module.eagerInstances.add(converterFactory)
        }
        // FactoryInstanceFactory keeps no instance, so each lookup runs the definition again.
        // Every Retrofit lookup therefore builds a new client with its own connection pool.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OkHttpClient.Builder::class, definition = OkHttpClientBuilderFactory.instance, kind = Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OkHttpClient::class, definition = OkHttpClientFactory.instance, kind = Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, Retrofit::class, definition = NetworkBeanFactory.retrofitProvider, kind = Kind.Factory)))
        // The interceptors OkHttpClientBuilderFactory adds: form bodies as JSON, and the stored
        // token (none before the first login or tourist registration) as the "token" header.
        module.single<Interceptor> { FormInterceptor() }
        // Named so it is a second Interceptor definition beside the unnamed one, and getAll
        // returns both.
        module.single<Interceptor>(named("token")) {
            val userStore = get<UserInfoStore>() as UserStoreApi
            Interceptor { chain ->
                val token = runBlocking { userStore.dataStore.data.first()[UserStoreApi.tokenKey] }
                // header replaces any token header already present on the request.
                chain.proceed(if (token == null) chain.request() else chain.request().newBuilder().header("token", token).build())
            }
        }
        // The scope SafeApiCaller runs its success callbacks in.
        module.single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    }

    companion object {
        @JvmField
        val instance: NetworkModule = NetworkModule()
    }
}
