/*
 * Wraps DelEmailCoroutine for one page number in SafeApiCaller.safeCall on the mail API, mapped by
 * DEL_EMAIL_MAPPER.
 */
package app.request

import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import app.account.DelEmailCoroutine
import app.account.ResponseMapper
import app.network.request.SafeApiCaller

class MailPageLoader(
	private val viewModel: RequestViewModel,
	private val page: Int
) {
	suspend operator fun invoke(): Any? {
		val repository = viewModel.getApiService()
		// page is passed as is; no range check happens here.
		val coroutine: suspend () -> Any? = { DelEmailCoroutine(page, repository) }
		return SafeApiCaller.safeCall(
			api = repository.getMailApi(),
			coroutine = coroutine,
			responseMapper = ResponseMapper.DEL_EMAIL_MAPPER
		)
	}
}
