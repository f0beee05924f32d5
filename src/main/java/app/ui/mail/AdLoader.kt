package app.ui.mail

import com.garnerex.mailmaster.ui.core.WriteActivity
import util.ToastUtils

/**
 * Posted to the main thread by WriteActionTask once a mail was sent: kind 0 from the send button,
 * kind 1 from the other send path. Toasts, then closes the screen. The name says it also shows an
 * ad; the callers don't show which or how, so it shows none.
 */
class AdLoader(private val activity: WriteActivity, private val kind: Int) : Runnable {
    /**
     * The kind is not read: both send paths toast and close the same way.
     */
    override fun run() {
        ToastUtils.showToast(activity, "发送成功")
        activity.finish()
    }
}
