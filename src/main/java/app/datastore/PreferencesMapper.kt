package app.datastore

import androidx.datastore.preferences.core.Preferences
import com.welveno.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that maps each emitted value and passes the result on.
 *
 * @property upstream Downstream collector.
 * @property kind Discriminator: 0 = map [Preferences] to the device id, 1 = map [Preferences] to [UserInfo],
 * any other value = non-null pass-through.
 */
internal class PreferencesMapper(
    private val upstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 require upstream to emit Preferences; any other value throws
                // ClassCastException here.
                val preferences = value as Preferences
                // Emits null when no device id has been stored yet.
                upstream.emit(preferences[DeviceIdRepository.deviceIdKey])
            }
            1 -> {
                val preferences = value as Preferences
                // A missing id key reads as null, which is not -1, so a UserInfo is still built
                // with a null id.
                val id = preferences[UserStoreApi.idKey]
                // An id of -1 marks a store without a signed-in user
                val userInfo =
                    if (id != -1) {
                        // Any key never saved reads as null, so every field here may be null.
                        UserInfo(
                            expire_time = preferences[UserStoreApi.expireTimeKey],
                            head_img_url = preferences[UserStoreApi.headImgUrlKey],
                            id = id,
                            is_bind_wechat = preferences[UserStoreApi.isBindWechatKey],
                            is_vip = preferences[UserStoreApi.isVipKey],
                            login_type = preferences[UserStoreApi.loginTypeKey],
                            mobile = preferences[UserStoreApi.mobileKey],
                            nickname = preferences[UserStoreApi.nicknameKey],
                            score_count = preferences[UserStoreApi.scoreCountKey],
                            token = preferences[UserStoreApi.tokenKey],
                            usable_count = preferences[UserStoreApi.usableCountKey],
                        )
                    } else {
                        null
                    }
                // Null is emitted too, so downstream sees sign-out as a null value.
                upstream.emit(userInfo)
            }
            else -> {
                // Nulls are dropped: for other kinds the downstream collector never receives null.
                if (value != null) upstream.emit(value)
            }
        }
    }
}
