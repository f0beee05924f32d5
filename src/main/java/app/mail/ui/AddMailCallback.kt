/*
 * Works as a one-argument callback for the add-mail activity, with its action set by index. Index
 * 0 finishes the activity and ignores the argument. Any other index treats the argument as a
 * String, dismisses the dialog and posts a runnable to the UI thread.
 */
package app.mail.ui

import androidx.constraintlayout.motion.widget.DispatchRunnable as a_2
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity

class AddMailCallback(
    private val activity: HandMovementAddMailActivity,
    private val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> activity.finish()
            else -> {
                // A non-String argument throws ClassCastException before the dialog is dismissed.
                val model = arg as String
                activity.run {
                    dismissDialog()
                    runOnUiThread(
                        a_2(
                            19,
                            this,
                            model
                        )
                    )
                }
            }
        }
    }
}
