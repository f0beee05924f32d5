package app.ad.loader

import android.content.Context
import config.AdConfig

/**
 * The init work initSdks leaves to the background (on IO) for every channel but "004", which does
 * it inside loadOaidAndReport: the oaid load with the startup report and the blacklist refresh,
 * then the local ad loop-play config.
 */
internal class BackgroundInitCoroutine(private val context: Context, private val config: AdConfig) {
    /**
     * The jobs run in sequence: AdLoopConfigJob starts only after OaidLoadJob returns. An
     * exception from the first skips the second.
     */
    suspend fun run() {
        OaidLoadJob(context, config).run()
        AdLoopConfigJob().run()
    }
}
