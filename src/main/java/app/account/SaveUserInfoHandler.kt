/*
 * Saves a response's data to the user store; any data other than a UserInfoResponse fails the
 * cast.
 */
package app.account

import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse

suspend fun SaveUserInfoHandler(it: ApiResponse<*>, apiProvider: ApiProvider) {
    apiProvider.userStore.saveUserInfo(it.data as UserInfoResponse)
}
