package app.splash

import com.welveno.android.ad.core.splash.SplashAdLauncherActivity
import kotlinx.coroutines.flow.collectLatest

/** Collects the splash view model state and hands it to [LaunchSplashCoroutine]. */
suspend fun collectSplashLaunch(activity: SplashAdLauncherActivity) {
    // Each new state of the splash view model is handed to the launch coroutine in turn.
    val viewModel = activity.viewModel
    val stateFlow = viewModel.state
    stateFlow.collectLatest(LaunchSplashCoroutine(activity, null) as suspend (Any?) -> Unit)
}
