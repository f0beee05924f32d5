/*
 * Dismisses the given bottom dialog when used as a click handler; every kind, unknown ones
 * included, does the same.
 */
package app.privacy

import android.view.View
import dialog.BottomDialog

class DismissDialogAction(private val dialog: BottomDialog, private val kind: Int) :
    (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
