/*
 * Adapts a two-argument list callback to a target chosen by kind. Kind 0 calls a function
 * directly, kind 1 posts work to a MailCenterFragment's main handler, and other kinds post to a
 * SearchActivity's main handler. invoke casts its arguments to a list and a MessageBean before
 * dispatching.
 */
package app.mail

import com.garnerex.mailmaster.core.MessageBean
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import com.garnerex.mailmaster.ui.search.SearchActivity
import java.util.ArrayList

class ListCallbackAdapter(
    private val target: Any?,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    fun onMessages(list: ArrayList<*>, bean: MessageBean) {
        when (kind) {
            0 -> {
                (target as (ArrayList<*>, MessageBean) -> Unit).invoke(list, bean)
            }
            1 -> {
                val fragment = target as MailCenterFragment
                fragment.mainHandler.post(androidx.room.e(12, fragment, list, bean))
            }
            else -> {
                val activity = target as SearchActivity
                // Only the bean is passed on here; the list is dropped.
                activity.mainHandler.post(androidx.constraintlayout.motion.widget.DispatchRunnable(23, activity, bean))
            }
        }
    }

    /**
     * Kinds 0 to 2 deliver message lists; any other kind does nothing here (its flow-emission
     * check is in ListCallbackAdapterLibraryParts).
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0, 1, 2 -> {
                onMessages(p1 as ArrayList<*>, p2 as MessageBean)
                return Unit
            }
        }
        return Unit
    }
}
