/*
 * Loads mail details for one EmailItem off the main thread, using the activity's request view
 * model, then finishes the add flow. On RequestSuccess it hides the loading indicator and posts an
 * account-added event, carrying the converted account and true, to the default EventBus. On
 * RequestFailure it hides loading and runs AddMailTimeoutTask on the main dispatcher. Any other
 * result does nothing, so loading stays visible.
 */
package app.mail.ui

import org.greenrobot.eventbus.EventBus as PostHandler
import com.welveno.android.repository.network.api.model.EmailAddResponse
import com.welveno.android.repository.network.api.model.EmailItem
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.ui.add.AddMailActivity
import event.MailListChangeEvent as AccountAddedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.RequestFailure
import result.RequestSuccess
import app.request.MailDetailLoader
import app.mail.MailAccountMapper

class AddMailCoroutine(private val activity: AddMailActivity, private val item: EmailItem) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.requestViewModel
        // The loader is invoked inside IO so that the caller's dispatcher is not blocked while the
        // request runs.
        val result = withContext(Dispatchers.IO) { MailDetailLoader(viewModel, item)() }
        if (result is RequestSuccess) {
            val activity = activity
            activity.hideLoading()
            // The data is cast to EmailAddResponse, so a success carrying another type throws
            // ClassCastException.
            PostHandler.getDefault().post(AccountAddedEvent(MailAccountMapper.convertToMailAccount((result.data as EmailAddResponse).info), true))
        } else if (result is RequestFailure) {
            val activity = activity
            activity.hideLoading()
            withContext(Dispatchers.Main, AddMailTimeoutTask(activity, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
