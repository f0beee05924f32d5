package ad.log

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.garnerex.mailmaster.databinding.ActivityFeedbackBinding
import com.garnerex.mailmaster.databinding.ActivityTeenageLockScreenBinding
import com.garnerex.mailmaster.databinding.ActivityTeenagePasswordBinding
import com.garnerex.mailmaster.teenage.TeenageLockScreenActivity
import com.garnerex.mailmaster.teenage.TeenagePasswordActivity
import teenagemode.TeenageModeHolder
import teenagemode.TeenageModeListener
import util.ToastUtils

/**
 * Follows an input's text; kind picks what it updates: 0 the length counter of the bottom input
 * dialog (DialogLambda kind 0), 1 the teenage lock screen's code (the right password unlocks it),
 * 2 the teenage password screen's code (type 0 sets the password and turns the mode on; otherwise
 * the right password turns the mode over), 3 the feedback screen's submit button, usable once there
 * is text.
 */
class TextChangeWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        when (kind) {
            0 -> (target as TextView).text = length.toString()
            1 -> {
                val activity = target as TeenageLockScreenActivity
                val code = showCode(activity.getDataBinding() as ActivityTeenageLockScreenBinding, s)
                if (code.length < 4) return
                if (code != TeenageModeHolder.manager.password) {
                    ToastUtils.show(activity, "密码错误")
                    s?.clear()
                    return
                }
                activity.finish()
            }
            2 -> {
                val activity = target as TeenagePasswordActivity
                activity.input = showCode(activity.getDataBinding() as ActivityTeenagePasswordBinding, s)
                if (activity.input.length < 4) return
                val manager = TeenageModeHolder.manager
                if (activity.type != 0 && activity.input != manager.password) {
                    ToastUtils.show(activity, "密码错误")
                    s?.clear()
                    return
                }
                if (activity.type == 0) manager.password = activity.input
                manager.modeOpen = !manager.modeOpen
                manager.save()
                for (listener in ArrayList(manager.listeners)) {
                    (listener as TeenageModeListener).onModeChanged(manager.modeOpen)
                }
                activity.finish()
            }
            3 -> {
                val submit = (target as ActivityFeedbackBinding).mustSubmitAny
                submit.isEnabled = length > 0
                submit.alpha = if (length > 0) 1.0f else 0.4f
            }
        }
    }

    /** Shows one digit a box and returns the code typed so far (at most four digits). */
    private fun showCode(binding: Any, s: Editable?): String {
        val code = s?.toString().orEmpty().take(4)
        val boxes = when (binding) {
            is ActivityTeenagePasswordBinding -> listOf(binding.codeText1, binding.codeText2, binding.codeText3, binding.codeText4)
            else -> (binding as ActivityTeenageLockScreenBinding).let { listOf(it.codeText1, it.codeText2, it.codeText3, it.codeText4) }
        }
        boxes.forEachIndexed { i, box -> box.text = code.getOrNull(i)?.toString().orEmpty() }
        return code
    }
}
