package app.request

import androidx.lifecycle.Lifecycle
import com.garnerex.mailmaster.ui.viewmodel.TabSwitchInsertAdViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each state of the process lifecycle: once the app has gone to the background (below
 * STARTED), the tabs already shown are forgotten, so each tab counts as new again on return.
 */
class TabSwitchStateCollector(private val viewModel: TabSwitchInsertAdViewModel) : FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        // CREATED and below count as background; STARTED and RESUMED keep the shown tabs.
        if (!value.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.shownTabs.clear()
        }
    }
}
