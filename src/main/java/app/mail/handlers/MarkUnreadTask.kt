package app.mail.handlers

import com.garnerex.mailmaster.databinding.FragmentMailCenterBinding
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import kotlin.jvm.internal.Ref

/**
 * Posted by "mark all read" (ActionHandler kind 1) for each message whose SEEN flag could not be
 * set on the server: that message shows as unread again, and the count shows the failures so far.
 */
class MarkUnreadTask(
    private val binding: FragmentMailCenterBinding,
    private val failed: Ref.IntRef,
    private val fragment: MailCenterFragment,
    private val index: Int
) : Runnable {
    override fun run() {
        binding.unreadCountText.text = "未读(" + failed.element + ")"
        // The message may be gone by the time this runs; then only the count is updated.
        val message = fragment.messages.getOrNull(index) ?: return
        val adapter = fragment.mailAdapter
        // Matched by identity, not equals, so only the row holding this very message object is
        // flagged.
        val position = adapter.data.indexOfFirst { it.message === message }
        if (position != -1) {
            adapter.data[position].isRead = false
            adapter.notifyItemChanged(position)
        }
    }
}
