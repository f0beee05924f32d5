package app.account

import event.LogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun ApiResponseHandler(apiProvider: ApiProvider) {
    // Clears local user info, no matter how the server replied.
    apiProvider.userStore.clearUserInfo()
    // Then a tourist's token, as after a refused call, and the account list reloads for it.
    apiProvider.userStore.refreshToken()
    EventBus.getDefault().post(LogoutEvent())
}
