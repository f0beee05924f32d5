/*
 * Saves the signed-in user's fields in a preferences data store with one typed key per field, and
 * can wipe them or replace them with a newly registered user. The companion keys are also read
 * back by PreferencesMapper kind 1, which treats a stored id of -1 as no user. refreshToken
 * depends on calling clearUserInfo before saveUserInfo.
 */
package app.datastore

import app.account.ApiProvider
import app.account.RegisterTouristCoroutine
import app.account.SaveUserInfoHandler
import com.welveno.android.repository.network.api.ApiResponse
import org.koin.core.context.GlobalContext

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.welveno.android.repository.network.api.model.UserInfoResponse

/**
 * Persists the user information in a preferences data store.
 */
class UserStoreApi(
    context: Context,
) : UserInfoStore {
    /**
     * The preferencesDataStore delegate gives one store instance per file name within the process.
     */
    @JvmField val dataStore = context.userDataStore

    /**
     * Removing every key means every field, the id included, reads as null afterwards.
     */
    override suspend fun clearUserInfo() {
        dataStore.edit {
            it.clear()
        }
    }

    /** Registers as a tourist (the backend's token for a user with no login) and stores that user. */
    override suspend fun refreshToken() {
        // Resolved from Koin's global container, which throws if Koin has not been started.
        val apiProvider = GlobalContext.get().get<ApiProvider>()
        val response = RegisterTouristCoroutine(apiProvider) as ApiResponse<*>
        // Nothing is touched on failure, so the old user stays stored. Clearing first matters
        // because saving skips null fields. Without it, values left over from the previous user
        // would survive.
        if (response.isSuccessful()) {
            clearUserInfo()
            SaveUserInfoHandler(response, apiProvider)
        }
    }

    override suspend fun saveUserInfo(userInfo: UserInfoResponse) {
        // All fields are written in one edit transaction. A null field is skipped rather than
        // removed, so a response carrying only a token updates the token and keeps the stored
        // nickname.
        dataStore.edit { preferences ->
            userInfo.id?.let { preferences[idKey] = it }
            userInfo.token?.let { preferences[tokenKey] = it }
            userInfo.nickname?.let { preferences[nicknameKey] = it }
            userInfo.head_img_url?.let { preferences[headImgUrlKey] = it }
            userInfo.login_type?.let { preferences[loginTypeKey] = it }
            userInfo.is_vip?.let { preferences[isVipKey] = it }
            userInfo.expire_time?.let { preferences[expireTimeKey] = it }
            userInfo.is_bind_wechat?.let { preferences[isBindWechatKey] = it }
            userInfo.mobile?.let { preferences[mobileKey] = it }
            userInfo.score_count?.let { preferences[scoreCountKey] = it }
            userInfo.usable_count?.let { preferences[usableCountKey] = it }
        }
    }

    companion object {
        private val Context.userDataStore by preferencesDataStore(name = "com.welveno.dataStore.userDataStore")
        /**
         * Read and write types must match these keys. For example, the id is stored as an Int.
         */
        val idKey = intPreferencesKey("id")
        val tokenKey = stringPreferencesKey("token")
        val nicknameKey = stringPreferencesKey("nickname")
        val headImgUrlKey = stringPreferencesKey("headImgUrl")
        val loginTypeKey = intPreferencesKey("loginType")
        val isVipKey = booleanPreferencesKey("isVip")
        val expireTimeKey = stringPreferencesKey("expireTime")
        val isBindWechatKey = booleanPreferencesKey("isBindWechat")
        val mobileKey = stringPreferencesKey("mobile")
        val scoreCountKey = intPreferencesKey("scoreCount")
        val usableCountKey = intPreferencesKey("usableCount")
    }
}
