/*
 * Loads mailDao().findAll() rows and runs RecordCache on them on the main dispatcher, typed as a
 * suspend CoroutineScope block for launching.
 */
package app.request

import com.garnerex.mailmaster.ui.viewmodel.SearchViewModel
import app.database.DatabaseHolder
import com.garnerex.mailmaster.database.entity.SearchHistoryEntity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SearchHistoryLoader(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
	// The form SearchViewModel launches as its coroutine block.
	constructor(viewModel: SearchViewModel, completion: Continuation<*>?) : this(viewModel)

	override suspend fun invoke(scope: CoroutineScope) {
		// If the database holder, its DAO or the query result is null, RecordCache never runs and
		// nothing changes.
		DatabaseHolder.instance?.mailDao()?.findAll()?.also {
			withContext(
				block = RecordCache(viewModel, ArrayList<SearchHistoryEntity>().apply { addAll(it) }),
				context = Dispatchers.Main
			)
		}
	}
}
