package app.mail.handlers

import com.garnerex.mailmaster.ui.main.MyFragment
import kotlinx.coroutines.flow.collectLatest

class UserInfoCollector(
    private val fragment: MyFragment
) {

    /**
     * collectLatest cancels an unfinished ProfileHeaderUpdater when a newer state arrives. This
     * suspends until the flow ends.
     */
    suspend fun collect() {
        fragment.viewModel.stateFlow.collectLatest(ProfileHeaderUpdater(fragment))
    }
}
