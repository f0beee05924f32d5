package app.mail

import com.garnerex.mailmaster.core.MessageBean
import javax.mail.Message
import kotlin.jvm.internal.Ref

/**
 * Takes each message bean that androidx.room.e (kind 10) parsed, or null for a message that failed
 * to parse: a bean joins the parsed list and goes to callback with the list; once every message of
 * the batch was handled, onSuccess gets the parsed list.
 */
class ParsedMessageHandler(
    private val progress: Ref.IntRef,
    private val parsedList: ArrayList<MessageBean>,
    private val callback: Function2<Any?, Any?, Any?>,
    private val listMessage: ArrayList<Message>,
    private val startTime: Long,
    private val onSuccess: Function1<Any?, Any?>
) : (MessageBean?) -> Unit {
    override fun invoke(bean: MessageBean?) {
        // Counted before the null check, so a failed message still moves the batch toward
        // completion.
        progress.element++
        if (bean != null) {
            parsedList.add(bean)
            callback.invoke(parsedList, bean)
        }
        // onSuccess fires once, on the call that brings the count to the size, e.g. the 5th of 5.
        if (progress.element == listMessage.size) {
            onSuccess.invoke(parsedList)
        }
    }
}
