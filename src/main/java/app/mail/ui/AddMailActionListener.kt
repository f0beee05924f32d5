/*
 * Routes add-mail screen events by a fixed kind. Kind 1 receives an error message string, hides
 * the loading indicator and shows the message as a toast on the UI thread. Every other kind
 * receives a View: kind 0 closes the screen, kind 2 opens the help screen and the rest open manual
 * configuration.
 */
package app.mail.ui

import android.view.View
import com.garnerex.mailmaster.ui.add.AddMaiHelpActivity
import com.garnerex.mailmaster.ui.add.AddMailActivity
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity
import util.ToastUtils

class AddMailActionListener(private val activity: AddMailActivity, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> handleClick(p as View)
            1 -> {
                val s = p as String
                activity.hideLoading()
                activity.runOnUiThread { ToastUtils.showToast(activity, s) }
            }
            2 -> handleClick(p as View)
            else -> handleClick(p as View)
        }
    }

    fun handleClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            2 -> {
                AddMaiHelpActivity.start(activity)
                return
            }
            else -> {
                HandMovementAddMailActivity.start(activity)
                return
            }
        }
    }
}
