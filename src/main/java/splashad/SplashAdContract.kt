package splashad

import app.ad.loader.PermissionCallback

/**
 * What a launcher built on SplashAdLauncherActivity supplies: how many splash ads to show in a
 * row, the privacy dialog shown at launch before consent, and where to go once the splash ends.
 */
interface SplashAdContract {
    val total: Int

    fun onSplashAdResult(result: PermissionCallback, success: Boolean)

    /**
     * Called once the splash ends, to move on to the next screen.
     */
    fun onSplashFinished()
}
