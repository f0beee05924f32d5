package app.config

import com.welveno.android.repository.network.api.service.Api
import app.account.ApiProvider
import app.repository.NetworkInfoProvider
import app.repository.UserStore

// 接口模块注册
class ModuleRegistrar(val kind: Int) : (h9.a_2) -> Unit {

    fun registerModules(module: h9.a_2) {
        // All the definitions here use the same qualifier, so each type can be registered only
        // once in this scope.
        val scopeQualifier = k9.a_2.e_3
        when (kind) {
            0 -> {
                val userStoreFactory = androidx.room.util.a_2.k(
                    d9.b(scopeQualifier, UserStore::class, NetworkBeanFactory.connectivityMonitor, d9.c.Singleton),
                    module
                )
                // A definition is put into the eager list only when the module is flagged
                // createdAtStart. Otherwise it is built on first request.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(userStoreFactory)
                }
                val networkInfoFactory = androidx.room.util.a_2.k(
                    d9.b(scopeQualifier, NetworkInfoProvider::class, NetworkBeanFactory.networkInfoProvider, d9.c.Singleton),
                    module
                )
                if (createdAtStart) {
                    module.c.add(networkInfoFactory)
                }
            }

            1 -> {
                val apiProviderFactory = androidx.room.util.a_2.k(
                    d9.b(scopeQualifier, ApiProvider::class, NetworkBeanFactory.responseConverterProvider, d9.c.Singleton),
                    module
                )
                if (module.a) {
                    module.c.add(apiProviderFactory)
                }
                // 引入其他子模块
                module.f.addAll(
                    arrayOf<h9.a_2>(AppConfigs.defaultOptions, AppConfigs.secondaryOptions, AppConfigs.tertiaryOptions)
                )
            }

            else -> {
                val apiFactory = androidx.room.util.a_2.k(
                    d9.b(scopeQualifier, Api::class, NetworkBeanFactory.apiServiceProvider, d9.c.Singleton),
                    module
                )
                if (module.a) {
                    module.c.add(apiFactory)
                }
            }
        }
    }

    override fun invoke(module: h9.a_2) {
        this.registerModules(module)
    }

    companion object {

        // 注册 UserStore 与 NetworkInfoProvider
        @JvmField
        val coreModule = ModuleRegistrar(0)

        // 注册 ApiProvider 并引入子模块
        @JvmField
        val serviceModule = ModuleRegistrar(1)

        // 注册请求接口
        @JvmField
        val apiModule = ModuleRegistrar(2)
    }
}
