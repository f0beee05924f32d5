package app.ui.mail

import com.garnerex.mailmaster.ui.core.WriteActivity
import util.ToastUtils

/**
 * Posted to the main thread by WriteResultHandler when a send failed: kind 0 from the send button,
 * kind 1 from the other send path. Toasts the message; the mail stays open to be sent again.
 */
class ResultTask(private val activity: WriteActivity, private val result: String, private val kind: Int) : Runnable {
    override fun run() {
        // The kind is not read; both send paths toast the message the same way.
        ToastUtils.showToast(activity, result)
    }
}
