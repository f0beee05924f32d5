/*
 * Acts as a zero-argument producer with two roles chosen by index. For index 0 to 6 it resolves a
 * view model through ViewModelCreator, using the activity's store, creation extras, the Koin
 * scope, an optional qualifier and an optional parameters callback. Any other index fills the
 * add-mail form's SMTP and IMAP fields from a MailServiceBean and records the service type on the
 * activity.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.mail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier as TokenProvider
import org.koin.android.ext.android.getKoinScope
import app.viewmodel.ViewModelCreator
import com.garnerex.mailmaster.core.MailServiceBean
import com.garnerex.mailmaster.core.MailServiceType
import com.garnerex.mailmaster.databinding.ActivityHandMovementAddMailBinding
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import com.garnerex.mailmaster.ui.viewmodel.SearchViewModel
import com.garnerex.mailmaster.ui.viewmodel.TabSwitchInsertAdViewModel

/**
 * What each constructor slot holds depends on index. In the lookup branch the slots hold a
 * qualifier, an extras producer and a parameters callback. In the form branch they hold a
 * MailServiceType, the view binding and a service bean.
 */
class AddMailViewModelProvider(
    private val activity: ComponentActivity,
    private val serviceType: Any?,
    private val binding: Any?,
    private val bean: Any?,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return if (index in 0..6) {
            // === view model lookup ===
            val type = serviceType as TokenProvider?
            val creationExtrasProducer = binding as (() -> Any?)?
            val callback = bean as (() -> org.koin.core.parameter.ParametersHolder)?
            val store = activity.viewModelStore
            // If the producer is null or returns null, the activity's default creation extras are
            // used instead.
            val extras = creationExtrasProducer?.invoke() as CreationExtras?
                ?: activity.defaultViewModelCreationExtras
            val factory = activity.getKoinScope()
            // Indexes 0 to 4 give RequestViewModel and 5 gives TabSwitchInsertAdViewModel. The
            // else branch can only be 6 because the outer range check excludes every other value.
            val vmClass = when (index) {
                0, 1, 2, 3, 4 -> RequestViewModel::class
                5 -> TabSwitchInsertAdViewModel::class
                else -> SearchViewModel::class
            }
            ViewModelCreator.createViewModel(vmClass, store, extras, type, factory, callback)
        } else {
            // === fill server fields from the chosen service ===
            val activityInstance = activity as HandMovementAddMailActivity
            // The casts here throw if the slots do not hold the form-branch types.
            activityInstance.serviceType = serviceType as MailServiceType
            val bean = this.bean as MailServiceBean?
            val binding = binding as ActivityHandMovementAddMailBinding
            // With a null bean, each of the four fields is set to an empty string.
            binding.smtpHostText.setText(bean?.smtpHost ?: "")
            binding.smtpPortText.setText(bean?.smtpPortSSL ?: "")
            // Both SSL checks are marked selected because the ports filled in are the SSL ports.
            binding.smtpSslCheck.isSelected = true
            binding.imapHostText.setText(bean?.imapHost ?: "")
            binding.imapPortText.setText(bean?.imapPortSSL ?: "")
            binding.imapSslCheck.isSelected = true
            Unit
        }
    }
}
