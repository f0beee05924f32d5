package app.request

import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import event.LogoutEvent
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LogoutLoader(private val viewModel: RequestViewModel) {
	suspend operator fun invoke() {
		// Calls logout directly, not through SafeApiCaller, so failures propagate to the caller.
		viewModel.getApiService().getUserStoreApi().clearUserInfo()
		// Then a tourist's token, as after a refused call, and the account list reloads for it. The
		// settings screen closes once the user is cleared, ending its scope: this part outlives it.
		withContext(NonCancellable) {
			viewModel.getApiService().getUserStoreApi().refreshToken()
			EventBus.getDefault().post(LogoutEvent())
		}
	}
}
