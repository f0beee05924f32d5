package wxbridge

import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import state.UiEvent
import state.UiState
import wechat.AuthFailed
import wechat.AuthRequested

/**
 * The WeChat sign-in holder, one for the app (a Koin single): the login screen sends its auth
 * request through [api]; the login click and WXEntryActivity/WXPayEntryActivity hand the outcomes
 * to [events]; the login screen reads them from [eventState] and sets it back through [flow] once
 * an event is handled, so a later collector does not see it again.
 */
class AdLoader(@JvmField val api: IWXAPI) {
    /**
     * The state holds both UiState and UiEvent values, hence the type Any; it starts as Idle.
     */
    private val state = MutableStateFlow<Any>(UiState.Idle)

    @JvmField val eventState: StateFlow<Any> = state

    @JvmField val flow = StateSetter()

    @JvmField val events = Events()

    inner class StateSetter {
        fun set(value: Any) {
            state.value = value
        }
    }

    inner class Events {
        fun post(result: Any) {
            // A StateFlow skips a value equal to the current one. Each event is a new object, so a
            // repeated event still emits, but two AuthRequested or two unknown results in a row
            // emit only once.
            state.value = when (result) {
                is SuccessResult -> UiEvent.Login(result.code)
                is FailureResult -> UiEvent.Message(result.message)
                is AuthFailed -> UiEvent.Message(result.message)
                is AuthRequested -> UiState.Loading
                else -> UiEvent.Other
            }
        }

        fun emit(event: Any) = post(event)
    }
}
