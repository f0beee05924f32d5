/*
 * Runs follow-up steps on the compose screen, with mode choosing the step. Modes 0 and 1 finish a
 * send by dismissing the dialog, posting a BusEvent and queuing AdLoader with the same mode. Mode
 * 2 performs a click on binding.d, and any other mode calls WriteActivity.send.
 */
package app.ui.mail

import com.garnerex.mailmaster.ui.core.WriteActivity
import event.BusEvent
import org.greenrobot.eventbus.EventBus

class WriteActionTask(private val activity: WriteActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                WriteActivity.requestCode
                activity.dismissDialog()
                EventBus.getDefault().post(BusEvent())
                // The AdLoader mode mirrors this task's mode, so the send with flag false is
                // followed by AdLoader 0 and the other send by AdLoader 1.
                activity.mainHandler.post(AdLoader(activity, 0))
            }
            1 -> {
                WriteActivity.requestCode
                activity.dismissDialog()
                EventBus.getDefault().post(BusEvent())
                activity.mainHandler.post(AdLoader(activity, 1))
            }
            2 -> {
                WriteActivity.requestCode
                activity.binding.d.performClick()
            }
            else -> {
                WriteActivity.send(activity)
            }
        }
    }
}
