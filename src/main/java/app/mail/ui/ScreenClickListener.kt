/*
 * Handles clicks and completion callbacks for several screens, chosen by a fixed kind. binding and
 * owner are untyped and cast per kind, so each kind needs a matching pair, e.g. kind 0 needs an
 * add-mail binding with AddMailActivity, and kind 4 needs a SearchActivity with a search-history
 * entry. The click kinds validate input and either pass an account to MailClient.connectAccount
 * with success and failure callbacks, show feedback and close the screen, mark mails read by
 * submitting one flag task per message to the mail executor, or delete or save search history on
 * the view model's IO scope. Kinds 6 and 7 unlock a mutex for owner.
 */
package app.mail.ui

import app.callback.SwitchAction as DialogConfirmAction
import android.graphics.Color
import android.view.View
import androidx.lifecycle.viewModelScope
import ad.log.DialogLambda as ConnectSuccessCallback
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.core.MailServiceType
import com.garnerex.mailmaster.databinding.ActivityAddMailBinding
import com.garnerex.mailmaster.databinding.ActivityFeedbackBinding
import com.garnerex.mailmaster.databinding.ActivityHandMovementAddMailBinding
import com.garnerex.mailmaster.databinding.ActivitySearchBinding
import com.garnerex.mailmaster.databinding.FragmentMailCenterBinding
import com.garnerex.mailmaster.ui.add.AddMailActivity
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity
import com.garnerex.mailmaster.ui.basic.FeedbackActivity
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import com.garnerex.mailmaster.ui.search.SearchActivity
import app.privacy.DialogUtils
import com.garnerex.mailmaster.database.entity.SearchHistoryEntity as SearchHistory
import java.util.regex.Pattern
import keyboard.KeyboardUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mail.MailManager as MailClient
import app.mail.ActionHandler as MarkReadCallback
import mail.MarkSeenAction
import app.mail.FlagMessageTask as MessageFlagTask
import kotlinx.coroutines.sync.Mutex as MutexLock
import util.ToastUtils
import viewmodel.DeleteSearchHistoryTask
import viewmodel.SaveSearchHistoryTask

class ScreenClickListener(private val kind: Int, private val binding: Any, private val owner: Any?) : Function1<Any?, Unit> {

    private fun handleClick(view: View) {
        when (kind) {
            0 -> {
                KeyboardUtils.hideKeyboard(view)
                val b = binding as ActivityAddMailBinding
                val email = b.etEmail.getText().toString().trim()
                val password = b.etPassword.getText().toString().trim()
                val activity = owner as AddMailActivity
                if (Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}").matcher(email).matches() && password.length > 0) {
                    // Suffixes are checked case-sensitively in this order, and the first match
                    // wins. An address matching none of them becomes OTHER.
                    val type = when {
                        email.endsWith(MailServiceType.QQ.suffix, false) -> MailServiceType.QQ
                        email.endsWith(MailServiceType.M163.suffix, false) -> MailServiceType.M163
                        email.endsWith(MailServiceType.M126.suffix, false) -> MailServiceType.M126
                        email.endsWith(MailServiceType.ALIYUN.suffix, false) -> MailServiceType.ALIYUN
                        else -> MailServiceType.OTHER
                    }
                    if (type == MailServiceType.OTHER) {
                        // Fallback colour, kept if parseColor throws.
                        var color = -16777216
                        try {
                            color = Color.parseColor("#0060FF")
                        } catch (e: Exception) {
                        }
                        // The dialog asks whether to go to manual configuration, because this
                        // mailbox cannot be configured automatically.
                        DialogUtils.showConfirmDialog(activity, "当前邮箱不支持自动配置，是否前往手动配置？", DialogConfirmAction(activity, 6), null, color, 120)
                        return
                    }
                    val account = MailAccountBean(mailAccount = email, mailPassword = password, mailServiceTypeId = type.id)
                    activity.showLoading()
                    // Loading is shown before connecting. A failure goes to AddMailActionListener
                    // kind 1, which hides loading and toasts the error message.
                    MailClient.connectAccount(account, { ConnectSuccessCallback(3, activity, account).perform() }, AddMailActionListener(activity, 1))
                    return
                }
                // An invalid email or an empty password ends here with a toast asking the user to
                // check the input.
                ToastUtils.showToast(activity, "请检查您填写的信息是否正确")
                return
            }
            1 -> {
                KeyboardUtils.hideKeyboard(view)
                val b = binding as ActivityHandMovementAddMailBinding
                val email = b.etEmail.getText().toString().trim()
                val password = b.etPassword.getText().toString().trim()
                val smtpServer = b.etSmtpHost.getText().toString().trim()
                val smtpPort = b.etSmtpPort.getText().toString().trim()
                val imapServer = b.etImapHost.getText().toString().trim()
                val imapPort = b.etImapPort.getText().toString().trim()
                // All four server fields must be filled before the email and password are checked.
                if (smtpServer.isEmpty() || smtpPort.isEmpty() || imapServer.isEmpty() || imapPort.isEmpty()) {
                    ToastUtils.showToast(owner as HandMovementAddMailActivity, "请检查您填写的信息是否正确")
                } else {
                    val activity = owner as HandMovementAddMailActivity
                    if (Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}").matcher(email).matches() && password.length > 0) {
                        // The service type comes from the type currently selected on the manual
                        // screen, and the SSL host and port fields are filled in below.
                        val account = MailAccountBean(null, email, password, activity.serviceType.id, 1, 1)
                        account.imapHost = imapServer
                        account.imapPortSSL = imapPort
                        account.smtpHost = smtpServer
                        account.smtpPortSSL = smtpPort
                        activity.showLoading()
                        MailClient.connectAccount(account, { ConnectSuccessCallback(4, activity, account).perform() }, { AddMailCallback(activity, 1)(it) })
                        return
                    }
                    ToastUtils.showToast(activity, "请检查您填写的信息是否正确")
                }
                return
            }
            2 -> {
                KeyboardUtils.hideKeyboard(view)
                val b = binding as ActivityFeedbackBinding
                // Shows the success panel, changes the button text to "submitted successfully" and
                // closes the screen after 3000 ms.
                val llFeedbackSuccess = b.mustSuccessAny
                llFeedbackSuccess.setVisibility(View.VISIBLE)
                b.tvSubmit.setText("提交成功")
                val activity = owner as FeedbackActivity
                b.mustSuccessAny.postDelayed({ activity.finish() }, 3000L)
                return
            }
            3 -> {
                val b = binding as FragmentMailCenterBinding
                // The unread label is set to zero locally at once, before any server flag task has
                // run.
                b.tvUnread.setText("未读(0)")
                val fragment = owner as MailCenterFragment
                // Only rows that were unread are notified, so rows already read are not redrawn.
                fragment.mailAdapter.dataList.forEachIndexed { index, bean ->
                    if (!bean.isRead) {
                        bean.isRead = true
                        fragment.mailAdapter.notifyItemChanged(index)
                    }
                }
                // A shared mutable int is passed to the callback together with the fragment and
                // binding, so each task reports to the same object.
                val ref = Ref.IntRef()
                // Every stored message is cast to javax.mail.Message, and an element of another
                // type throws ClassCastException.
                val messages = fragment.messages.map { it as javax.mail.Message }.toTypedArray()
                val callback = MarkReadCallback(1, ref, fragment, b)
                val action = MarkSeenAction.INSTANCE
                // One task is submitted per message, and isLast is true only for the final index:
                // with three messages only index 2 is last. An empty list submits nothing.
                messages.forEachIndexed { index, message ->
                    val isLast = index == messages.size - 1
                    MailClient.executor.submit(MessageFlagTask(index, message, action, callback, isLast))
                }
            }
            4 -> {
                // For this kind, binding holds the SearchActivity and owner holds the history
                // entry to delete.
                val searchActivity = binding as SearchActivity
                val searchViewModel = searchActivity.searchViewModel
                val searchKey = owner as SearchHistory
                val longValue = searchKey.id
                // An entry with a null id throws NullPointerException here.
                val longValue2 = longValue!!
                // The delete runs on IO within viewModelScope, so it is cancelled if the view
                // model is cleared.
                searchViewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteSearchHistoryTask(longValue2, searchViewModel, null))
            }
            else -> {
                // Kind 5 and any other kind reaching handleClick land here. The text is not
                // trimmed, so input of only spaces counts as non-empty.
                val text = (binding as ActivitySearchBinding).etSearch.getText().toString()
                if (text.isNotEmpty()) {
                    val key = SearchHistory()
                    key.keywords = (text)
                    val activity = owner as SearchActivity
                    val searchViewModel = activity.searchViewModel
                    // Saving is launched asynchronously, and onSearch runs immediately without
                    // waiting for it.
                    searchViewModel.viewModelScope.launch(Dispatchers.IO, block = SaveSearchHistoryTask(key, searchViewModel, null))
                    activity.onSearch(text)
                    return
                }
                // Shows a toast asking the user to enter something to search for.
                ToastUtils.showToast(owner as SearchActivity, "请输入要搜索的内容")
                return
            }
        }
    }

    // Kinds 0-5 are click handlers; the others are completion callbacks.
    override fun invoke(p: Any?) {
        when (kind) {
            0, 1, 2, 3, 4, 5 -> handleClick(p as View)
            // Both kinds unlock the mutex held in binding, with owner as the lock owner. Kotlin's
            // Mutex.unlock throws if the mutex is not locked by that owner. Kinds above 7 do
            // nothing.
            6, 7 -> {
                val th = p as Throwable
                when (kind) {
                    else -> (binding as MutexLock).unlock(owner)
                }
            }
        }
    }
}
