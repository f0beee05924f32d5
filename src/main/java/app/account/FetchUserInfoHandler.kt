/*
 * Stores the user info carried by a response, then starts a guarded call that loads the profile
 * and maps its result with the asset mapper.
 */
package app.account

import app.network.request.SafeApiCaller
import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse

suspend fun FetchUserInfoHandler(it: ApiResponse<*>, apiProvider: ApiProvider) {
    // Any data other than a UserInfoResponse fails this cast before the profile load starts.
    apiProvider.userStore.saveUserInfo(it.data as UserInfoResponse)
    SafeApiCaller.safeCall(
        apiProvider.scope,
        { ProfileLoadBlock(apiProvider) },
        { ProfileErrorBlock(it, apiProvider, false) },
        ResponseMapper.ASSET_MAPPER
    )
}
