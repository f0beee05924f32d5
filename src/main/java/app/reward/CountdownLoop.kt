package app.reward

import com.welveno.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class CountdownLoop(
	private val viewModel: CountDownViewModel
) {
	suspend operator fun invoke() {
		// Counts down one step per second while the countdown is running
		repeat(Int.MAX_VALUE) {
			if (viewModel.running) {
				delay(1000)
				viewModel.remaining.update {
					it + -1
				}
			}
		}
	}
}
