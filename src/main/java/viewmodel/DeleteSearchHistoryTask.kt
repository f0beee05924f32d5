package viewmodel

import app.database.DatabaseHolder
import com.garnerex.mailmaster.ui.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Deletes one search-history row (by id), then reloads the history the search screen shows. */
class DeleteSearchHistoryTask(
    private val id: Long,
    private val viewModel: SearchViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a database the delete is skipped, but the history still reloads.
        DatabaseHolder.instance?.mailDao()?.deleteById(id)
        viewModel.loadResults()
    }
}
