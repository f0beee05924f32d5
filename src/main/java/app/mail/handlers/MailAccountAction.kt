package app.mail.handlers

import androidx.lifecycle.lifecycleScope
import app.network.request.LoadSuccess
import app.request.MailPageLoader
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.ui.main.MainFragment
import event.MailListChangeEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The confirm action of the delete dialog: asks the backend to delete the account by its id, then
 * posts MailListChangeEvent(account, added = false) so the list drops it.
 */
class MailAccountAction(
    private val fragment: MainFragment,
    private val id: Int,
    private val account: MailAccountBean
) : () -> Unit {
    override fun invoke() {
        // Launched in the fragment's lifecycle scope, so the request is cancelled if the fragment
        // is destroyed first.
        fragment.lifecycleScope.launch {
            val result = MailPageLoader(fragment.getViewModel(), id)()
            // On failure nothing is posted, so the account stays in the list.
            if (result is LoadSuccess) {
                EventBus.getDefault().post(MailListChangeEvent(account, false))
            }
        }
    }
}
