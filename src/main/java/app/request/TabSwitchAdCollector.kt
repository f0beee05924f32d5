package app.request

import androidx.lifecycle.ProcessLifecycleOwner
import com.garnerex.mailmaster.ui.viewmodel.TabSwitchInsertAdViewModel

/**
 * Collects the process lifecycle state flow and hands each state to [TabSwitchStateCollector].
 * @param viewModel TabSwitchInsertAdViewModel
 */
suspend fun collectTabSwitchAds(viewModel : TabSwitchInsertAdViewModel): Nothing =
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect(
        TabSwitchStateCollector(viewModel))
