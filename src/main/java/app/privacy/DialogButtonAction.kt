/*
 * Runs a bottom dialog button's confirm callback and dismisses the dialog, with kind choosing the
 * order. Kinds 0, 1, 3 and 4 run the callback first, while kinds 2, 5 and any other value dismiss
 * first.
 */
package app.privacy

import android.view.View
import dialog.BottomDialog

class DialogButtonAction internal constructor(
    private val dialog: BottomDialog,
    private val onConfirm: () -> Unit,
    private val kind: Int
) : (View) -> Unit {

    /**
     * Takes the callback before the dialog and passes both on unchanged to the primary
     * constructor.
     */
    internal constructor(
        onConfirm: () -> Unit,
        dialog: BottomDialog,
        kind: Int
    ) : this(dialog, onConfirm, kind)

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                onConfirm.invoke()
                dialog.dismiss()
            }

            1 -> {
                onConfirm.invoke()
                dialog.dismiss()
            }

            2 -> {
                dialog.dismiss()
                onConfirm.invoke()
            }

            3 -> {
                onConfirm.invoke()
                dialog.dismiss()
            }

            4 -> {
                onConfirm.invoke()
                dialog.dismiss()
            }

            5 -> {
                dialog.dismiss()
                onConfirm.invoke()
            }

            else -> {
                dialog.dismiss()
                onConfirm.invoke()
            }
        }
    }
}
