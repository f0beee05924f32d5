/*
 * Hands AddEmailCoroutine for the given EmailItem to SafeApiCaller.safeCall on the mail API and
 * returns its result, mapped by ADD_EMAIL_MAPPER.
 */
package app.request

import com.welveno.android.repository.network.api.model.EmailItem
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import app.account.AddEmailCoroutine
import app.account.ResponseMapper
import app.network.request.SafeApiCaller

class MailDetailLoader(
	private val viewModel: RequestViewModel,
	private val item: EmailItem
) {
	suspend operator fun invoke(): Any? {
		val repository = viewModel.getApiService()
		val coroutine: suspend () -> Any? = { AddEmailCoroutine(item, repository) }
		// No errorHandler is given, so safeCall's own default applies here.
		return SafeApiCaller.safeCall(
			api = repository.getMailApi(),
			coroutine = coroutine,
			responseMapper = ResponseMapper.ADD_EMAIL_MAPPER
		)
	}
}
