/*
 * Flips the selected state of an SSL check each time it is invoked. Index 0 toggles the IMAP
 * check, and any other index toggles the SMTP check.
 */
package app.mail.ui

import android.view.View
import com.garnerex.mailmaster.databinding.ActivityHandMovementAddMailBinding

class SelectToggleListener(
    private val binding: ActivityHandMovementAddMailBinding,
    private val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Unit {
        when (index) {
            0 -> {
                // The argument is only cast to View and never used, and a non-View argument throws
                // ClassCastException.
                arg as View
                binding.imapSslCheck.isSelected = !binding.imapSslCheck.isSelected
            }
            else -> {
                arg as View
                binding.smtpSslCheck.isSelected = !binding.smtpSslCheck.isSelected
            }
        }
    }
}
