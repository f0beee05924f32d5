package app.reward

import com.welveno.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class CountdownLoop(
	private val viewModel: CountDownViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Counts down one step per second while the countdown is running
		repeat(Int.MAX_VALUE) {
			delay(1000)
			if (viewModel.isCounting) {
				viewModel.countState.update {
					it + -1
				}
			}
		}
	}
}
