/*
 * Runs EmailListCoroutine through SafeApiCaller.safeCall on the mail API with EMAIL_LIST_MAPPER
 * and no error handler of its own, returning the mapped result.
 */
package app.request

import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import app.account.EmailListCoroutine
import app.account.ResponseMapper
import app.network.request.SafeApiCaller

class MailSyncLoader(
	private val viewModel: RequestViewModel
) {
	suspend operator fun invoke(): Any? {
		val repository = viewModel.getApiService()
		val coroutine: suspend () -> Any? = { EmailListCoroutine(repository) }
		return SafeApiCaller.safeCall(
			api = repository.getMailApi(),
			coroutine = coroutine,
			responseMapper = ResponseMapper.EMAIL_LIST_MAPPER
		)
	}
}
