package app.splash

import ad.log.Logger
import androidx.activity.OnBackPressedCallback

/** Single-argument splash callbacks: back press handlers (types 0 and 2) and the countdown tick logger (type 1). */
class SplashCallbacks(
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(second: Any?) {
        // Only type 1 does work; the cast in the other branches throws if the argument is not an
        // OnBackPressedCallback.
        when (type) {
            // Back press: nothing to do.
            0 -> second as OnBackPressedCallback
            // Type 1 receives the remaining time in milliseconds, so 4500 is logged as 4 s because
            // the division truncates.
            1 -> {
                val millis = (second as Number).toLong()
                Logger.log("CJAdSdk.AdLoad.Splash", "Splash tick left ${millis / 1000} s.")
            }
            // Back press: nothing to do.
            else -> second as OnBackPressedCallback
        }
    }

    companion object {
        @JvmField
        val BACK_CALLBACK = SplashCallbacks(0)
        @JvmField
        val TICK_CALLBACK = SplashCallbacks(1)
        @JvmField
        val DEFAULT_CALLBACK = SplashCallbacks(2)
    }
}
