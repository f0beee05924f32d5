package app.mail.handlers

import android.view.View
import com.garnerex.mailmaster.ui.main.MainFragment

/**
 * MainFragment's actions by kind: 1 opens the add-mail screen (the empty view's button), 4 hides
 * the feed ad container (the feed ad's callback).
 */
class MainFragmentAction(
    private val fragment: MainFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 1, not only 4, hides the feed ad container.
        when (kind) {
            1 -> MainFragment.openAddMail(fragment)
            else -> fragment.binding.mustAdFl.visibility = View.GONE
        }
    }
}
