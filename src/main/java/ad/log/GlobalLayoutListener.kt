package ad.log

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps the bottom input dialog (DialogLambda kind 0) above the soft keyboard: on each layout the
 * sheet is lifted by the height the keyboard covers, so the length counter under the input stays
 * in sight.
 */
class GlobalLayoutListener(private val lengthView: View, private val contentView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visible = Rect()
        lengthView.getWindowVisibleDisplayFrame(visible)
        // The clamp keeps the sheet from moving down. Example: a 2000 px root with the visible
        // bottom at 1200 gives 800. With the keyboard hidden it gives 0.
        val covered = (contentView.rootView.height - visible.bottom).coerceAtLeast(0)
        // A negative translation lifts the sheet. Once covered is 0 again, it returns to its
        // place.
        contentView.translationY = -covered.toFloat()
    }
}
