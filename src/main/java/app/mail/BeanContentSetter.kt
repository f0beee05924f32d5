package app.mail

import com.garnerex.mailmaster.core.MessageBean

/**
 * Takes one body text that the message parse hands over and keeps it on the bean: kind 0 the
 * plain-text content (shown in the list), any other kind the HTML content (shown by the detail
 * screen's WebView).
 */
class BeanContentSetter(private val bean: MessageBean, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // Any kind but 0, negatives included, writes contentHtml. Each call replaces the earlier
        // text in that field.
        when (kind) {
            0 -> bean.content = text
            else -> bean.contentHtml = text
        }
    }
}
