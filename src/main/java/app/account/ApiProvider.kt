package app.account

import app.datastore.UserInfoStore
import app.datastore.UserStoreApi
import app.network.request.SafeApiCaller
import com.welveno.android.repository.network.api.service.Api
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What the account coroutines and the request loaders reach the backend through: the Retrofit
 * [Api], the user store and the [SafeApiCaller] their requests run in, all from Koin
 * (registered in app.config.ModuleRegistrar and NetworkModule).
 */
class ApiProvider : KoinComponent {
    /**
     * Each property is resolved from Koin on first access. A definition missing from the modules
     * throws then, not when ApiProvider is built.
     */
    val api: Api by inject()
    // Java callers read it as getUserStore().
    val userStore: UserInfoStore by inject()
    val scope: SafeApiCaller by inject()

    fun getMailApi(): SafeApiCaller = scope

    /**
     * This throws ClassCastException if the registered UserInfoStore is not also a UserStoreApi.
     */
    fun getUserStoreApi(): UserStoreApi = userStore as UserStoreApi
}
