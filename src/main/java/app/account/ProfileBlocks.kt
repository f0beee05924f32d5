package app.account

import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.UserAssetInfoResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse
import event.MainEvent
import org.greenrobot.eventbus.EventBus

/** The signed-in user's assets (membership, coins, service count). */
suspend fun ProfileLoadBlock(apiProvider: ApiProvider): Any? =
    apiProvider.api.getUserAssetInfo(HashMap())

/**
 * Stores the assets with the user (fields the answer lacks keep their stored value); with notify,
 * the screens are told to reload.
 */
suspend fun ProfileErrorBlock(it: ApiResponse<*>, apiProvider: ApiProvider, notify: Boolean) {
    // This throws if data is null or not a UserAssetInfoResponse, so only a successful asset
    // answer may be passed in.
    val asset = it.data as UserAssetInfoResponse
    apiProvider.userStore.saveUserInfo(
        UserInfoResponse(
            is_vip = asset.is_vip,
            expire_time = asset.expire_time,
            score_count = asset.score_count,
            usable_count = asset.usable_count
        )
    )
    // The event is posted after saveUserInfo returns, so screens that reload on it read the stored
    // values.
    if (notify) EventBus.getDefault().post(MainEvent())
}
