package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welveno.android.ad.core.splash.SplashAdLauncherActivity
import kotlinx.coroutines.CoroutineScope

/** Runs [SplashActivityCoroutine] each time the activity reaches the CREATED state. */
suspend fun collectSplashLifecycle(activity: SplashAdLauncherActivity) =
    activity.repeatOnLifecycle(Lifecycle.State.CREATED, SplashActivityCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
