package app.mail.ui

import com.welveno.android.repository.network.api.model.EmailAddResponse
import com.welveno.android.repository.network.api.model.EmailItem
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity
import app.network.request.LoadFailure
import app.network.request.LoadPending
import app.request.MailDetailLoader
import bus.PostHandler
import coroutines.AppDispatchers
import event.MailAccountEvent
import mainthread.MainDispatcherHolder
import util.AppUtil

class AddMailCoroutine2(
    private val activity: HandMovementAddMailActivity,
    private val item: EmailItem
) {
    /**
     * Loads the account detail on the IO dispatcher, then returns to the main dispatcher for every
     * UI step.
     */
    suspend fun execute() {
        val result = activity.run {
            val viewModel = viewModel
            AppUtil.withContext(MailDetailLoader(viewModel, item, null), AppDispatchers.io)
        }
        when (result) {
            is LoadFailure -> {
                activity.dismissDialog()
                // Casting assumes the failure result carries an EmailAddResponse; any other
                // payload throws ClassCastException.
                val info = (result.data as EmailAddResponse).info
                val model = MailAccountBean.toMailAccountBean(info)
                PostHandler.getDefault().post(MailAccountEvent(model, isLogin = true))
                AppUtil.withContext(HandMovementFinishTask(activity, null), MainDispatcherHolder.dispatcher)
            }
            is LoadPending -> {
                // The dialog is dismissed before the timeout task so it is not left showing.
                activity.dismissDialog()
                AppUtil.withContext(HandMovementTimeoutTask(activity, null), MainDispatcherHolder.dispatcher)
            }
        }
    }
}
