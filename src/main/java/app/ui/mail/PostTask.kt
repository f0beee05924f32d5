package app.ui.mail

import com.garnerex.mailmaster.ui.core.DetailActivity
import util.ToastUtils

/**
 * Posted to the main thread by DetailActionTask once a mail was moved: kind 0 after a delete,
 * kind 1 after a restore. Toasts, then closes the mail.
 */
class PostTask(private val activity: DetailActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 0 counts as a restore.
        ToastUtils.showToast(activity, if (kind == 0) "删除成功" else "恢复成功")
        activity.finish()
    }
}
