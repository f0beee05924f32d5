package app.request

import app.database.DatabaseHolder
import com.garnerex.mailmaster.ui.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The search screen's "delete history" (SearchClickHandler mode 2), launched on IO in the view
 * model's scope: clears the search history, then reloads it so the history pane empties.
 */
class LoadResultsBlock(
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {

    // The form SearchClickHandler launches as its coroutine block.
    constructor(viewModel: SearchViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // With no database or no DAO nothing is deleted, but the history is still reloaded.
        DatabaseHolder.instance?.mailDao()?.deleteAll()
        viewModel.loadResults()
    }
}
