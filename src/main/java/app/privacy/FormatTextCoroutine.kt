/*
 * Fills the format string with the referenced business id and shows it in the text view, so it
 * belongs on the main thread.
 */
package app.privacy

import android.widget.TextView
import kotlin.jvm.internal.Ref

class FormatTextCoroutine internal constructor(
    private val textView: TextView,
    private val format: String,
    private val businessIdRef: Ref.ObjectRef<String>
) {
    operator fun invoke() {
        textView.text = format.format(businessIdRef.element)
    }
}
