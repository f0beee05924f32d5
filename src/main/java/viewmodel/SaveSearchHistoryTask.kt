package viewmodel

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.database.DatabaseHolder
import com.garnerex.mailmaster.database.entity.SearchHistoryEntity
import com.garnerex.mailmaster.ui.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores a searched keyword, stamped with the current time, in the search history (through the
 * dao's insertion adapter, in one transaction), then reloads the history the search screen shows.
 */
class SaveSearchHistoryTask(
    private val entry: SearchHistoryEntity,
    private val viewModel: SearchViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a database, nothing is saved and nothing reloads, unlike the delete task, which
        // still reloads.
        val dao = DatabaseHolder.instance?.mailDao() ?: return
        // This overwrites any time already set on the entry.
        entry.time = System.currentTimeMillis()
        (dao.button as RoomDatabase).runInTransaction {
            (dao.platformIcon as EntityInsertionAdapter<SearchHistoryEntity>).insert(entry)
        }
        // The reload runs after the transaction has returned, so the new row can appear in it.
        viewModel.loadResults()
    }
}
