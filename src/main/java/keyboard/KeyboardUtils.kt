package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helper of the write, search and feedback screens. */
object KeyboardUtils {
    /** Hides the soft keyboard from the window the view is attached to. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        // A detached view has a null window token, and the call then hides nothing.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
