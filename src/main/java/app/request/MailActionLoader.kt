/*
 * Sends one call through SafeApiCaller.safeCall on the mail API, with a WechatLoginErrorHandler
 * for errors and UPDATE_USER_MAPPER for the result.
 */
package app.request

import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import app.account.ResponseMapper
import app.account.WechatLoginCoroutine
import app.account.WechatLoginErrorHandler
import app.network.request.SafeApiCaller

class MailActionLoader(
	private val viewModel: RequestViewModel,
	private val target: String
) {
	suspend operator fun invoke(): Any? {
		val repository = viewModel.getApiService()
		// Wrapped in a lambda so WechatLoginCoroutine is built only when safeCall runs it.
		val coroutine: suspend () -> Any? = { WechatLoginCoroutine(target, repository) }
		return SafeApiCaller.safeCall(
			api = repository.getMailApi(),
			coroutine = coroutine,
			errorHandler = WechatLoginErrorHandler(repository),
			responseMapper = ResponseMapper.UPDATE_USER_MAPPER
		)
	}
}
