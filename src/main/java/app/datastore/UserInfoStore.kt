package app.datastore

import com.welveno.android.repository.network.api.model.UserInfoResponse

/**
 * The user store Koin hands out (registered in app.config.ModuleRegistrar); [UserStoreApi] is its
 * one implementation.
 */
interface UserInfoStore {
    /**
     * All three members suspend, so they can only be called from a coroutine or another suspending
     * function.
     */
    suspend fun clearUserInfo()

    suspend fun saveUserInfo(userInfo: UserInfoResponse)

    /** A new token when the backend refused the stored one (HTTP 403): the user becomes a tourist. */
    suspend fun refreshToken()
}
