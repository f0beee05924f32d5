package ui

import app.ad.ui.RewardCountDownTask
import com.welveno.android.ad.activity.LocalRewardActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows each value of the reward countdown on LocalRewardActivity (RewardCountDownTask) while the
 * activity lives.
 */
class LocalRewardCoroutine(
    private val activity: LocalRewardActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the display of the previous value when a new count arrives. It
        // suspends until the flow ends or the scope is cancelled.
        activity.countDownViewModel.countFlow.collectLatest(RewardCountDownTask(activity, null) as suspend (Int) -> Unit)
    }
}
