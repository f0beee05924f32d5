package app.privacy

import dialog.BottomDialog

/**
 * The default arguments of the privacy package's dialogs: onCancel, the confirm dialog's cancel
 * action when the caller gives none, does nothing.
 */
class DefaultActions private constructor() : (BottomDialog) -> Unit {

    override fun invoke(dialog: BottomDialog) {
    }

    companion object {
        @JvmField
        val onCancel = DefaultActions()
    }
}
