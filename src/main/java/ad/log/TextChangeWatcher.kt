package ad.log

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.garnerex.mailmaster.databinding.ActivityFeedbackBinding
import com.garnerex.mailmaster.databinding.ActivityTeenageLockScreenBinding
import com.garnerex.mailmaster.databinding.ActivityTeenagePasswordBinding
import com.garnerex.mailmaster.teenage.TeenageLockScreenActivity
import com.garnerex.mailmaster.teenage.TeenageModeManager
import com.garnerex.mailmaster.teenage.TeenagePasswordActivity
import teenagemode.TeenageModeHolder
import teenagemode.TeenageModeListener
import util.ToastUtils

/**
 * Follows an input's text; kind picks what it updates: 0 the length counter of the bottom input
 * dialog (DialogLambda kind 0), 1 the teenage lock screen's 4-digit code (the right password
 * unlocks it), 2 the teenage password screen's 4-digit code (type 0 sets the password and turns
 * the mode on, type 1 checks it and turns the mode on, type 2 checks it and turns the mode off),
 * 3 the feedback screen's submit button, usable once there is text.
 */
class TextChangeWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null text counts as length 0.
        val length = s?.length ?: 0
        when (kind) {
            // The counter shows the character count, e.g. "12" for twelve characters.
            0 -> (target as TextView).text = length.toString()
            1 -> {
                val activity = target as TeenageLockScreenActivity
                val binding = activity.dataBinding as ActivityTeenageLockScreenBinding
                val code = s.toString()
                showDigits(code, binding.codeText1, binding.codeText2, binding.codeText3, binding.codeText4)
                // The code is checked only at exactly four characters. Shorter input only fills
                // the boxes.
                if (code.length == 4) {
                    if (code == TeenageModeHolder.manager.password) {
                        activity.finish()
                    } else {
                        ToastUtils.showToast(activity, "密码错误")
                        // Clearing the input runs this watcher again with empty text, which
                        // empties all four boxes.
                        binding.mustInputEt.setText("")
                    }
                }
            }
            2 -> {
                val activity = target as TeenagePasswordActivity
                val binding = activity.dataBinding as ActivityTeenagePasswordBinding
                val code = s.toString()
                // Stored on the activity as the code typed so far, updated on every change.
                activity.input = code
                showDigits(code, binding.codeText1, binding.codeText2, binding.codeText3, binding.codeText4)
                if (code.length == 4) {
                    val manager = TeenageModeHolder.manager
                    // Type 0 stores the code without comparing, so any four characters become the
                    // new password.
                    if (activity.type == 0) {
                        manager.password = code
                        setMode(manager, true)
                        activity.finish()
                    } else if (code == manager.password) {
                        // Type 1 turns the mode on, and every other type with the right password
                        // turns it off.
                        setMode(manager, activity.type == 1)
                        activity.finish()
                    } else {
                        ToastUtils.showToast(activity, "密码错误")
                        binding.mustInputEt.setText("")
                    }
                }
            }
            3 -> {
                val submit = (target as ActivityFeedbackBinding).mustSubmitAny
                submit.isEnabled = length > 0
                // While the input is empty, the button is disabled and dimmed to 40% opacity.
                submit.alpha = if (length > 0) 1.0f else 0.4f
            }
        }
    }

    // One digit a box; the boxes past the code's length are emptied.
    private fun showDigits(code: String, vararg boxes: TextView) {
        // E.g. code "12" fills the boxes with "1", "2", "" and "".
        boxes.forEachIndexed { index, box -> box.text = if (index < code.length) code[index].toString() else "" }
    }

    // Stores the mode (with the password) and tells the teenage screens listening.
    private fun setMode(manager: TeenageModeManager, open: Boolean) {
        // The mode is set before save so the stored state includes it.
        manager.modeOpen = open
        manager.save()
        // A copy is iterated so a listener that adds or removes listeners in onModeChanged can't
        // disturb the loop.
        for (listener in ArrayList(manager.listeners)) {
            (listener as TeenageModeListener).onModeChanged(open)
        }
    }
}
