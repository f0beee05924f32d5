package app.request

import com.garnerex.mailmaster.ui.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/** Hands the search history read by [SearchHistoryLoader] to the search screen (on the main thread). */
class RecordCache(
    private val viewModel: SearchViewModel,
    private val history: ArrayList<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting value, not postValue, works only on the main thread; the caller must switch
        // there first.
        viewModel.resultsLiveData.value = history
    }
}
