/*
 * A multi-purpose callback whose kind decides how the three stored values are cast and used. Kind
 * 0 filters a message list by a search string, then submits the matches or runs the completion
 * callback. Kind 1 counts any result other than -1 in a shared IntRef and posts a MarkUnreadTask
 * to the fragment's main handler. Kind 2 selects the privacy agree view and schedules a runnable
 * with the dialog and callback.
 */
package app.mail

import dialog.BottomDialog as PrivacyDialog
import app.mail.handlers.MarkUnreadTask
import com.garnerex.mailmaster.core.MessageBean
import com.garnerex.mailmaster.databinding.DialogPrivacyBinding
import com.garnerex.mailmaster.databinding.FragmentMailCenterBinding
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import javax.mail.Message
import javax.mail.internet.InternetAddress
import kotlin.jvm.internal.Ref.IntRef as u_2

class ActionHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?) -> Any? {

    /**
     * Maps to kind 2, with the callback as first, the binding as second and the dialog as third.
     */
    constructor(binding: DialogPrivacyBinding, dialog: PrivacyDialog, callback: () -> Unit) :
            this(2, callback, binding, dialog)

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val messages = result as ArrayList<*>
                val matched = ArrayList<Any?>()

                val search = second as String
                val filtered = messages.filter { item ->
                    val message = item as Message
                    var subject = ""
                    var content = ""
                    var fromName = ""
                    var fromAddress = ""
                    var toName = ""
                    var toAddress = ""
                    // A failure part-way keeps whatever was read before it, so a message whose
                    // sender lookup throws can still match on its subject or text.
                    try {
                        subject = message.subject ?: ""
                        // collectTextParts calls back once per text/plain part, so content ends up
                        // holding only the last one.
                        MailManager.collectTextParts(message) { content = it }
                        fromName = (message.from as Array<InternetAddress>)[0].personal ?: ""
                        fromAddress = (message.from as Array<InternetAddress>)[0].address ?: ""
                        val recipients = message.getRecipients(Message.RecipientType.TO)
                        if (recipients != null) {
                            toName = (recipients as Array<InternetAddress>)[0].personal ?: ""
                            toAddress = recipients[0].address ?: ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Matching uses case-sensitive contains against the subject, the text, and the
                    // first sender's and first TO recipient's name and address.
                    subject.contains(search) || content.contains(search) || fromName.contains(search) ||
                            fromAddress.contains(search) || toName.contains(search) || toAddress.contains(search)
                }
                matched.addAll(filtered)

                // With no matches, the completion callback runs at once and nothing is submitted.
                if (matched.isEmpty()) {
                    (first as () -> Unit).invoke()
                } else {
                    // third is wrapped as a kind-0 list callback, and first doubles as the
                    // completion hook.
                    MessageTaskLauncher.submitMessages(matched, ListCallbackAdapter(third, 0), { (first as () -> Unit).invoke() })
                }
            }
            1 -> {
                val value = (result as Number).toInt()
                // -1 means there is nothing to mark; any other value bumps the shared counter
                // before the task is posted.
                if (value != -1) {
                    val u = first as u_2
                    u.element++
                    val fragment = second as MailCenterFragment
                    fragment.mainHandler.post(
                        MarkUnreadTask(third as FragmentMailCenterBinding, u, fragment, value)
                    )
                }
            }
            2 -> {
                val viewBinding = second as DialogPrivacyBinding
                viewBinding.agreeView.isSelected = true
                // The agree view shows as selected at once, and the runnable fires 500 ms later.
                viewBinding.agreeView.postDelayed(
                    androidx.constraintlayout.motion.widget.DispatchRunnable(25, third as PrivacyDialog, first as () -> Unit),
                    500
                )
            }
        }
        // Every kind returns Unit; an unknown kind does nothing.
        return Unit
    }

}
