package app.ui.mail

import com.garnerex.mailmaster.ui.core.DetailActivity
import util.ToastUtils

/**
 * Posted to the main thread by DetailActionHandler when FolderMoveTask reports a failure: kind 0
 * for a delete, kind 1 for a restore. Toasts the message; the mail stays open.
 */
class LoadSuccess(private val activity: DetailActivity, private val result: String, private val kind: Int) : Runnable {
    /**
     * The kind is not read; a failed delete and a failed restore toast alike.
     */
    override fun run() {
        ToastUtils.showToast(activity, result)
    }
}
