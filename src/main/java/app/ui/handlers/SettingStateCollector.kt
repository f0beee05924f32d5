package app.ui.handlers

import com.garnerex.mailmaster.ui.basic.SettingActivity

/**
 * Suspends indefinitely while forwarding every state to SettingStateAction.
 */
internal suspend fun settingStateCollector(activity: SettingActivity) {
        activity.viewModel.value.stateFlow.collect(SettingStateAction(activity))
    }
