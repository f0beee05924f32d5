/*
 * Acts as a back-press click handler in mode 0 and as a send-result callback in any other mode.
 * Result modes dismiss the progress dialog and post a ResultTask carrying the result string:
 * ResultTask mode 0 for handler mode 1, and 1 otherwise.
 */
package app.ui.mail

import android.view.View
import com.garnerex.mailmaster.ui.core.WriteActivity

class WriteResultHandler(private val activity: WriteActivity, private val mode: Int) : (Any?) -> Unit {

    fun onClick(view: View) {
        activity.onBackPressed()
    }

    fun onResult(result: String) {
        when (mode) {
            1 -> {
                WriteActivity.requestCode
                activity.dismissDialog()
                activity.mainHandler.post(ResultTask(activity, result, 0))
            }
            else -> {
                WriteActivity.requestCode
                activity.dismissDialog()
                activity.mainHandler.post(ResultTask(activity, result, 1))
            }
        }
    }

    /**
     * Mode 0 expects a View and the other modes a String; a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onClick(p1 as View)
            1 -> onResult(p1 as String)
            else -> onResult(p1 as String)
        }
    }
}
