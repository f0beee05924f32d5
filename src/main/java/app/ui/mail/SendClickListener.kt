/*
 * Validates and sends a composed mail when clicked. Both modes read three binding texts and
 * require a non-empty recipient that matches the address pattern, then show the progress dialog
 * and call MailManager.sendMail. Mode 0 passes false with WriteActionTask 0 and WriteResultHandler
 * 1. Any other mode passes true with WriteActionTask 1 and WriteResultHandler 2.
 */
package app.ui.mail

import android.view.View
import app.mail.MailManager
import com.garnerex.mailmaster.databinding.ActivityWriteBinding
import com.garnerex.mailmaster.ui.core.WriteActivity
import java.util.regex.Pattern
import keyboard.KeyboardUtils.hideKeyboard

class SendClickListener(private val binding: ActivityWriteBinding, private val activity: WriteActivity, private val mode: Int) : (Any?) -> Unit {

    fun onClick(view: View) {
        when (mode) {
            0 -> {
                hideKeyboard(view)
                val recipient = binding.c.text.toString()
                val subject = binding.f.text.toString()
                val content = binding.b.text.toString()
                val pattern = Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}")
                // An empty recipient skips the pattern check and goes straight to the toast. The
                // return after sendMail is what keeps valid input from reaching that toast.
                if (recipient.length != 0) {
                    WriteActivity.requestCode
                    if (pattern.matcher(recipient).matches()) {
                        activity.showDialog()
                        MailManager.sendMail(recipient, subject, content,
                            WriteActionTask(activity, 0),
                            WriteResultHandler(activity, 1), false)
                        return
                    }
                }
                // Reached for an empty or non-matching recipient.
                activity.toast("收件人输入有误")
            }
            else -> {
                // Same steps as mode 0; only the final flag and the callback modes differ.
                hideKeyboard(view)
                val recipient = binding.c.text.toString()
                val subject = binding.f.text.toString()
                val content = binding.b.text.toString()
                val pattern = Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}")
                if (recipient.length != 0) {
                    WriteActivity.requestCode
                    if (pattern.matcher(recipient).matches()) {
                        activity.showDialog()
                        MailManager.sendMail(recipient, subject, content,
                            WriteActionTask(activity, 1),
                            WriteResultHandler(activity, 2), true)
                        return
                    }
                }
                activity.toast("收件人输入有误")
            }
        }
    }

    /**
     * Both branches cast to View, so a non-View argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onClick(p1 as View)
            else -> onClick(p1 as View)
        }
    }
}
