/*
 * Feeds each state emitted by the settings RequestViewModel's stateFlow into a SettingStateAction
 * bound to the activity.
 */
package app.ui.handlers

import com.garnerex.mailmaster.ui.basic.SettingActivity
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel

internal suspend fun settingStateCollector(activity: SettingActivity) {
        (activity.viewModel.value as RequestViewModel).stateFlow.collect(SettingStateAction(activity))
    }
