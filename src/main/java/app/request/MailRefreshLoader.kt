/*
 * Runs LogoutCoroutine through SafeApiCaller.safeCall on the mail API, mapped with LOGOUT_MAPPER.
 */
package app.request

import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import app.account.ApiResponseHandler
import app.account.LogoutCoroutine
import app.account.ResponseMapper
import app.network.request.SafeApiCaller

class MailRefreshLoader(
	private val viewModel: RequestViewModel
) {
	suspend operator fun invoke(): Any? {
		val repository = viewModel.getApiService()
		val coroutine: suspend () -> Any? = { LogoutCoroutine(repository) }
		// The error handler lambda ignores its argument and builds a new ApiResponseHandler each
		// time it is called.
		return SafeApiCaller.safeCall(
			api = repository.getMailApi(),
			coroutine = coroutine,
			errorHandler = { ApiResponseHandler(repository) },
			responseMapper = ResponseMapper.LOGOUT_MAPPER
		)
	}
}
