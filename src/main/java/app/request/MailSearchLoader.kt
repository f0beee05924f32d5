/*
 * Runs MobileLoginCoroutine with keyword and folder through SafeApiCaller.safeCall on the mail
 * API, mapping with USER_INFO_MAPPER.
 */
package app.request

import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import app.account.FetchUserInfoHandler
import app.account.MobileLoginCoroutine
import app.account.ResponseMapper
import app.network.request.SafeApiCaller

class MailSearchLoader(
	private val viewModel: RequestViewModel,
	private val keyword: String,
	private val folder: String
) {
	suspend operator fun invoke(): Any? {
		val repository = viewModel.getApiService()
		val coroutine: suspend () -> Any? = { MobileLoginCoroutine(keyword, folder, repository) }
		// The error handler lambda passes whatever safeCall gives it on to FetchUserInfoHandler
		// along with the repository.
		return SafeApiCaller.safeCall(
			api = repository.getMailApi(),
			coroutine = coroutine,
			errorHandler = { FetchUserInfoHandler(it, repository) },
			responseMapper = ResponseMapper.USER_INFO_MAPPER
		)
	}
}
