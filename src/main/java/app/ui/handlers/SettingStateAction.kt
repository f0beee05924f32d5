package app.ui.handlers

import com.garnerex.mailmaster.ui.basic.SettingActivity
import com.welveno.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each user state of the settings screen: once the stored user is no longer logged in (after
 * a log-out or an account deletion), the screen closes. The first null (nothing read yet) is no
 * user state and is skipped.
 */
class SettingStateAction(private val activity: SettingActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A logged-in user, null or any other value keeps the screen open.
        if (value is UserInfo && !value.isLogin) {
            activity.finish()
        }
    }
}
