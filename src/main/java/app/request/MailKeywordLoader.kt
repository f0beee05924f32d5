/*
 * Runs MailKeywordCoroutine for one keyword through SafeApiCaller.safeCall on the mail API,
 * mapping the outcome with DEFAULT_MAPPER and returning it as Any?.
 */
package app.request

import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import app.account.MailKeywordCoroutine
import app.account.ResponseMapper
import app.network.request.SafeApiCaller

class MailKeywordLoader(
	private val viewModel: RequestViewModel,
	private val keyword: String
) {
	suspend operator fun invoke(): Any? {
		val repository = viewModel.getApiService()
		val coroutine: suspend () -> Any? = { MailKeywordCoroutine(keyword, repository) }
		// Without an errorHandler argument, errors follow safeCall's default.
		return SafeApiCaller.safeCall(
			api = repository.getMailApi(),
			coroutine = coroutine,
			responseMapper = ResponseMapper.DEFAULT_MAPPER
		)
	}
}
