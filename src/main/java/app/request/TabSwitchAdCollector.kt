package app.request

import androidx.lifecycle.ProcessLifecycleOwner
import com.garnerex.mailmaster.ui.viewmodel.TabSwitchInsertAdViewModel
import util.AppUtil

/**
 * Collects the process lifecycle state flow and hands each state to [TabSwitchStateCollector].
 * @param viewModel TabSwitchInsertAdViewModel
 */
suspend fun collectTabSwitchAds(viewModel : TabSwitchInsertAdViewModel) = AppUtil.collectState(
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow,
        TabSwitchStateCollector(viewModel))
