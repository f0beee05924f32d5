package ad.log

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.garnerex.mailmaster.databinding.ActivityFeedbackBinding

/**
 * Follows an input's text; kind picks what it updates: 0 the length counter of the bottom input
 * dialog (DialogLambda kind 0), 3 the feedback screen's submit button, usable once there is text.
 */
class TextChangeWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        when (kind) {
            0 -> (target as TextView).text = length.toString()
            3 -> {
                val submit = (target as ActivityFeedbackBinding).mustSubmitAny
                submit.isEnabled = length > 0
                submit.alpha = if (length > 0) 1.0f else 0.4f
            }
        }
    }
}
