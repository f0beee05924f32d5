/*
 * Collects the view model's state flow and hands each value to ProfileHeaderUpdater.
 */
package app.mail.handlers

import com.garnerex.mailmaster.ui.main.MyFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class UserInfoCollector(
    private val fragment: MyFragment
) : suspend (CoroutineScope) -> Unit {

    // The form MyFragment.initData launches as its coroutine block.
    constructor(fragment: MyFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // collectLatest cancels an unfinished update when a newer value arrives. The call returns
        // only when the flow completes or the coroutine is cancelled.
        fragment.viewModel.stateFlow.collectLatest(ProfileHeaderUpdater(fragment, null) as suspend (Any?) -> Unit)
    }
}
