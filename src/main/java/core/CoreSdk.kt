package core

import ad.log.Logger
import android.content.Context
import channel.ChannelProvider
import config.AdConfig
import config.ConfigHolder
import org.koin.core.context.GlobalContext
import java.util.Properties

/**
 * The app's core settings, read from the assets properties (ad.properties, project.properties,
 * host.properties), and the process-wide handler of uncaught exceptions, which logs and then hands
 * the exception on to the handler that was set before.
 */
class CoreSdk(private val context: Context) : Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction, so a handler set between building this object and installing it is
     * skipped.
     */
    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Each file is opened on first read. A missing asset throws then, not when CoreSdk is built.
     */
    private val adProperties by lazy { load("ad.properties") }
    private val projectProperties by lazy { load("project.properties") }
    private val hostProperties by lazy { load("host.properties") }

    private val channel: ConfigHolder by lazy {
        object : ConfigHolder, ChannelProvider {
            /**
             * The channel is empty when its key is missing; realChannel falls back to the channel.
             */
            override fun getChannel(): String = projectProperties.getProperty("channel", "")

            override fun getRealChannel(): String =
                projectProperties.getProperty("realChannel", getChannel())
        }
    }

    private fun load(name: String): Properties = Properties().apply {
        // use closes the asset stream even when parsing throws.
        context.assets.open(name).use { load(it) }
    }

    /**
     * A missing splashAdInterval gives 0, but a non-numeric one makes toLong throw.
     * marketJumpEnabled is true only for "true", in any case.
     */
    fun createAdConfig(): AdConfig = AdConfig(
        context = context,
        appId = adProperties.getProperty("appId", ""),
        umengAppKey = adProperties.getProperty("umengAppKey", ""),
        channelProvider = channel,
        appInfo = AdConfig.AppInfo(
            appClient = projectProperties.getProperty("appClient", ""),
            projectId = projectProperties.getProperty("projectId", ""),
        ),
        adCodes = AdConfig.AdCodes(adProperties.getProperty("splashCodeId", "")),
        feedAd = AdConfig.SlotCode(adProperties.getProperty("feedCodeId", "")),
        slot = AdConfig.SlotCode(adProperties.getProperty("insertCodeId", "")),
        rewardAd = AdConfig.SlotCode(adProperties.getProperty("rewardCodeId", "")),
        splashAdInterval = adProperties.getProperty("splashAdInterval", "0").toLong(),
        marketJumpEnabled = adProperties.getProperty("marketJumpEnabled", "false").toBoolean(),
        tipHolder = AdConfig.TipHolder(),
        host = hostProperties.getProperty("host", ""),
    )

    /**
     * Hands the three property files to Koin, whose definitions read them by key ("host",
     * "requestKey", ...).
     */
    fun start() {
        // Koin must already be started; GlobalContext.get() throws otherwise.
        val koin = GlobalContext.get()
        // Files are applied in this order, so a key found in several files keeps the value of the
        // last one (host.properties).
        for (properties in listOf(adProperties, projectProperties, hostProperties)) {
            for (key in properties.stringPropertyNames()) {
                koin.setProperty(key, properties.getProperty(key))
            }
        }
        // The channel settings, for the screens that look them up in Koin (DependencyResolver).
        koin.declare<ConfigHolder>(channel)
        Logger.log("CoreSdk", "started, channel ${channel.getChannel()}")
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.error("CoreSdk", "uncaught exception in thread ${thread.name}: ${android.util.Log.getStackTraceString(throwable)}")
        // With no earlier handler, the log is all that happens to the exception.
        previousHandler?.uncaughtException(thread, throwable)
    }
}
