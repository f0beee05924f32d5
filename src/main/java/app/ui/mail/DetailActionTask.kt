/*
 * Runs the no-argument steps of the detail screen's delete and restore moves, with mode choosing
 * the step. Mode 1 shows the dialog and submits a FolderMoveTask with flag 0, using handler mode 1
 * and task mode 0 as its callbacks. Modes 0 and 2 end a move by dismissing the dialog, posting a
 * BusEvent and queuing PostTask 0 or PostTask 1.
 */
package app.ui.mail

import app.mail.FolderMoveTask
import app.mail.MailManager
import com.garnerex.mailmaster.ui.core.DetailActivity
import event.BusEvent
import org.greenrobot.eventbus.EventBus

class DetailActionTask(private val activity: DetailActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.dismissDialog()
                EventBus.getDefault().post(BusEvent())
                activity.mainHandler.post(PostTask(activity, 0))
            }
            1 -> {
                activity.showDialog()
                MailManager.executor.submit(FolderMoveTask(activity.pendingPayload!!,
                    DetailActionHandler(activity, 1),
                    DetailActionTask(activity, 0), 0))
            }
            else -> {
                activity.dismissDialog()
                EventBus.getDefault().post(BusEvent())
                activity.mainHandler.post(PostTask(activity, 1))
            }
        }
    }
}
