package ad.log

import android.app.Dialog
import android.view.View

/**
 * A button of the bottom input dialog (DialogLambda kind 0): closes the dialog, then runs the
 * dialog's action. The callers hand the content view and the action in either order.
 */
class DialogDismissListener(private val dialog: Dialog, first: Any, second: Any) : View.OnClickListener {
    /**
     * Whichever argument is a no-argument function becomes the action. If neither is, this cast
     * fails when the listener is built.
     */
    @Suppress("UNCHECKED_CAST")
    private val action = (if (first is Function0<*>) first else second) as () -> Unit

    override fun onClick(v: View) {
        dialog.dismiss()
        action()
    }
}
