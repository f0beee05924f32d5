/*
 * Handles clicks and background results on the mail detail screen, with mode choosing the
 * behaviour. Click mode 0 closes the screen, and click mode 2 confirms before a delete. Other
 * click modes either start a restore move or open compose. Modes 1 and 3 are result callbacks
 * given to FolderMoveTask; they dismiss the progress dialog and post LoadSuccess to mainHandler.
 * invoke dispatches by mode so the object can be passed as a function, casting to View for clicks
 * and String for results.
 */
package app.ui.mail

import android.graphics.Color
import android.view.View
import app.mail.FolderMoveTask
import app.mail.MailManager
import app.privacy.DialogUtils
import com.garnerex.mailmaster.ui.core.DetailActivity
import com.garnerex.mailmaster.ui.core.WriteActivity

class DetailActionHandler(private val activity: DetailActivity, private val mode: Int) : (Any?) -> Unit, View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            2 -> {
                // Deleting requires pendingPayload; without it only a failure toast is shown. The
                // prompt text changes when restoreMode is set.
                if (activity.pendingPayload != null) {
                    val message = if (activity.restoreMode) "确定永久删除此邮件吗？" else "确定删除此邮件吗？"
                    // parseColor throws on a malformed string, and the catch falls back to black
                    // so the dialog still opens.
                    val textColor = try { Color.parseColor("#FF3223") } catch (e: Exception) { Color.BLACK }
                    // Confirming runs DetailActionTask mode 1, which shows the dialog and submits
                    // the move.
                    DialogUtils.showConfirmDialog(activity, message,
                        DetailActionTask(activity, 1),
                        "确定删除", textColor, 88
                    )
                } else {
                    activity.toast("删除失败")
                }
            }
            else -> {
                // In restoreMode this submits a FolderMoveTask with flag 1. Otherwise it opens
                // compose prefilled from messageBean, using empty strings when messageBean or its
                // fields are null.
                if (activity.restoreMode) {
                    if (activity.pendingPayload != null) {
                        activity.showDialog()
                        // Handler mode 3 receives the String result and DetailActionTask mode 2
                        // the completion; when each fires is up to FolderMoveTask.
                        MailManager.executor.submit(FolderMoveTask(activity.pendingPayload!!,
                            DetailActionHandler(activity, 3),
                            DetailActionTask(activity, 2),
                            1))
                    } else {
                        activity.toast("恢复失败")
                    }
                } else {
                    WriteActivity.composeMailDefault(
                        activity,
                        activity.messageBean?.senderAccount ?: "",
                        activity.messageBean?.title ?: "",
                        8
                    )
                }
            }
        }
    }

    fun onResult(result: String) {
        when (mode) {
            1 -> {
                activity.dismissDialog()
                // The LoadSuccess mode tells the outcomes apart: 0 for the delete result from mode
                // 1, 1 for the restore result from mode 3.
                activity.mainHandler.post(LoadSuccess(activity, result, 0))
            }
            else -> {
                activity.dismissDialog()
                activity.mainHandler.post(LoadSuccess(activity, result, 1))
            }
        }
    }

    /**
     * Any mode other than 1 or 3 is treated as a click.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onClick(p1 as View)
            1 -> onResult(p1 as String)
            2 -> onClick(p1 as View)
            3 -> onResult(p1 as String)
            else -> onClick(p1 as View)
        }
    }
}
