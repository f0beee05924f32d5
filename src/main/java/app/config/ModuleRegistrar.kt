/*
 * Fills a Koin module with one of three fixed sets of definitions, chosen by the constructor's
 * kind, so one class serves as the three companion module declarations. Each singleton is built by
 * a NetworkBeanFactory instance. Each goes through singleFactory, which indexes it under its type.
 * It is also put on the module's eager list when the module is created-at-start, so Koin builds it
 * at startup instead of on first get.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import com.welveno.android.repository.network.api.service.Api
import app.account.ApiProvider
import app.datastore.DeviceIdSource as NetworkInfoProvider
import app.datastore.UserInfoStore as UserStore
import app.ad.loader.AdSdkInitializer
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import com.garnerex.mailmaster.ui.viewmodel.SearchViewModel
import com.garnerex.mailmaster.ui.viewmodel.TabSwitchInsertAdViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.ConfigHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import wxbridge.AdLoader

// 接口模块注册
class ModuleRegistrar(val kind: Int) : (Module) -> Unit {

    /**
     * Every definition here is bound in the root scope, so each singleton is shared by the whole
     * app rather than by one scope.
     */
    fun registerModules(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        when (kind) {
            0 -> {
                val userStoreFactory = singleFactory(
                    BeanDefinition(scopeQualifier, UserStore::class, definition = NetworkBeanFactory.connectivityMonitor, kind = Kind.Singleton),
                    module
                )
                // Read once and used for both definitions in this branch.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(userStoreFactory)
                }
                val networkInfoFactory = singleFactory(
                    BeanDefinition(scopeQualifier, NetworkInfoProvider::class, definition = NetworkBeanFactory.networkInfoProvider, kind = Kind.Singleton),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(networkInfoFactory)
                }
            }

            // Besides the definitions below, this branch adds three AppConfigs modules as included
            // modules, so loading this module loads them as well.
            1 -> {
                // The definition builds a plain ApiProvider, but it is registered under
                // ApiProvider, so callers get it by that type.
                val apiProviderFactory = singleFactory(
                    BeanDefinition(scopeQualifier, ApiProvider::class, definition = NetworkBeanFactory.responseConverterProvider, kind = Kind.Singleton),
                    module
                )
                if (module._createdAtStart) {
                    module.eagerInstances.add(apiProviderFactory)
                }
                // The screens' view models, the channel settings and the WeChat sign-in holder.
                module.viewModel { RequestViewModel() }
                module.viewModel { TabSwitchInsertAdViewModel() }
                module.viewModel { SearchViewModel() }
                // The cast runs only when ConfigHolder is first resolved, so a channel provider of
                // another type fails then and not at registration.
                module.single<ConfigHolder> { AdSdkInitializer.getAdConfig().channelProvider as ConfigHolder }
                // Needs a Context already in the container, and reads wxAppId with a fallback, so
                // a missing property does not throw here.
                module.single<IWXAPI> { WXAPIFactory.createWXAPI(get(), getProperty("wxAppId", ""), true) }
                module.single { AdLoader(get()) }
                // 引入其他子模块
                module.includedModules.addAll(
                    arrayOf<Module>(AppConfigs.defaultOptions, AppConfigs.secondaryOptions, AppConfigs.tertiaryOptions)
                )
            }

            else -> {
                // Reached for every kind other than 0 and 1, which among the companion instances
                // means apiModule with kind 2.
                val apiFactory = singleFactory(
                    BeanDefinition(scopeQualifier, Api::class, definition = NetworkBeanFactory.apiServiceProvider, kind = Kind.Singleton),
                    module
                )
                if (module._createdAtStart) {
                    module.eagerInstances.add(apiFactory)
                }
            }
        }
    }

    /**
     * Lets an instance stand where a Module-receiver lambda is expected, such as a module
     * declaration.
     */
    override fun invoke(module: Module) {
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

/**
 * Koin's step for a single definition: the factory is indexed under its primary type and handed
 * back, so the caller can also put it on the module's eager list.
 */
internal fun singleFactory(definition: BeanDefinition<*>, module: Module) =
    SingleInstanceFactory(definition).also(module::indexPrimaryType)
