/*
 * Runs one add-mail request and acts on its result. execute invokes MailDetailLoader on the IO
 * dispatcher. A LoadFailure result dismisses the dialog, maps the response info to an account,
 * posts it through EventBus and runs the finish task on Main. A LoadPending result dismisses the
 * dialog and runs the timeout task on Main.
 */
package app.mail.ui

import com.welveno.android.repository.network.api.model.EmailAddResponse
import com.welveno.android.repository.network.api.model.EmailItem
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity
import app.network.request.LoadFailure
import app.network.request.LoadPending
import app.request.MailDetailLoader
import app.mail.MailAccountMapper
import org.greenrobot.eventbus.EventBus as PostHandler
import kotlinx.coroutines.Dispatchers as AppDispatchers
import event.MailListChangeEvent as MailAccountEvent
import kotlinx.coroutines.Dispatchers as MainDispatcherHolder
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class AddMailCoroutine2(
    private val activity: HandMovementAddMailActivity,
    private val item: EmailItem
) {
    suspend fun execute() {
        val result = activity.run {
            val viewModel = viewModel
            // The view model is read from the activity before the switch to IO, and the loader is
            // built and invoked entirely on IO.
            withContext(AppDispatchers.IO) { MailDetailLoader(viewModel, item)() }
        }
        // Any other result type matches neither branch, so the dialog stays shown and nothing
        // further runs.
        when (result) {
            is LoadFailure -> {
                activity.dismissDialog()
                // This assumes the failure carries an EmailAddResponse, and any other payload
                // throws ClassCastException.
                val info = (result.data as EmailAddResponse).info
                val model = MailAccountMapper.convertToMailAccount(info)
                // The account event is posted before the finish task is dispatched to Main.
                PostHandler.getDefault().post(MailAccountEvent(model, true))
                withContext(MainDispatcherHolder.Main, HandMovementFinishTask(activity, null) as suspend CoroutineScope.() -> Any?)
            }
            is LoadPending -> {
                activity.dismissDialog()
                withContext(MainDispatcherHolder.Main, HandMovementTimeoutTask(activity, null) as suspend CoroutineScope.() -> Any?)
            }
        }
    }
}
