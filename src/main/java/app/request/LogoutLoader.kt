package app.request

import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel

class LogoutLoader(private val viewModel: RequestViewModel) {
	suspend operator fun invoke() {
		// Calls logout directly, not through SafeApiCaller, so failures propagate to the caller.
		viewModel.getApiService().getUserStoreApi().clearUserInfo()
	}
}
