package app.mail.handlers

import app.mail.MailAccountMapper
import app.mail.MailManager
import app.network.request.LoadSuccess
import app.request.MailSyncLoader
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.ui.main.MainFragment
import com.welveno.android.repository.network.api.model.EmailListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The account list load of MainFragment (first load and pull-to-refresh): asks the backend for the
 * accounts, puts them with the "add" (-1) and "delete" (-2) rows into the adapter's list, selects
 * the last selected account (or the first), and ends the refresh.
 */
class EmailListLoad(
    private val fragment: MainFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The backend call runs in the caller's context; only the list rebuild and the selection
     * switch to Main, so the adapter's list is touched on the UI thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = MailSyncLoader(fragment.getViewModel())()
        // A failed load leaves the list and the selection as they were.
        if (result is LoadSuccess) {
            val accounts = (result.data as EmailListResponse).list.map { MailAccountMapper.convertToMailAccount(it) }
            withContext(Dispatchers.Main) {
                val data = fragment.mailList
                // Clearing first replaces the whole list, so a refresh never keeps stale or
                // doubled accounts.
                data.clear()
                data.addAll(accounts)
                // The two action rows follow the accounts only when there is at least one account.
                if (accounts.isNotEmpty()) {
                    data.add(MailAccountBean(-1, "添加新邮箱"))
                    data.add(MailAccountBean(-2, "删除此邮箱"))
                }
                val lastId = MailManager.getLastSelectAccountId()
                // Falls back to the first account when the last selected id is no longer returned;
                // null when there is none.
                val selected = accounts.firstOrNull { it.id == lastId } ?: accounts.firstOrNull()
                // With no account, indexOf gives -1 and selectAccount clears the list.
                @Suppress("UNCHECKED_CAST")
                (SelectAccountTabJob(fragment, selected, null) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
        }
        // Success or failure, the refresh indicator ends.
        fragment.mainHandler.post(MainRefreshTask(fragment, 0))
    }
}
