package ad.report

import ad.log.Logger
import ad.repository.AdConfigProvider
import api.ReportApi
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The reporting side of the ad SDK: the one AdConfigProvider (and through it the ReportApi) the
 * report jobs use, the process-wide scope they run in, and the activation report.
 */
object ReportManager {
    /**
     * Created by ProcessScopeProvider on first use and shared by every report job after that.
     */
    val scope: CoroutineScope by lazy(ProcessScopeProvider)

    /**
     * Built on first use. Kotlin's default lazy is synchronized, so concurrent first calls still
     * share one provider.
     */
    private val provider: AdConfigProvider by lazy { ReportRepositoryFactory.instance() }

    @JvmStatic
    fun scope(): CoroutineScope = scope

    @JvmStatic
    fun provider(): AdConfigProvider = provider

    @JvmStatic
    fun get(): AdConfigProvider = provider

    @JvmStatic
    fun getAdConfigProvider(): AdConfigProvider = provider

    @JvmStatic
    fun getAdConfig(): AdConfigProvider = provider

    @JvmStatic
    fun getRepository(): ReportApi = provider.repository

    /**
     * Sends the activation report when the report plan allows it (ReportBehaviorCache), in the
     * process scope, without waiting.
     */
    @JvmStatic
    fun start() {
        // Checked on every call. When the plan disallows it, nothing is logged or launched.
        if (ReportBehaviorCache.canReportActive()) {
            Logger.info("CJAdSdk.AdReport", "激活上报开始...")
            // Launched without waiting, so start returns at once and failures stay inside the job.
            scope.launch { ActivateReportCoroutine() }
        }
    }

    /**
     * 延迟激活 (plan 2), after each successful CPM report: the activation report, once the total CPM
     * has reached the delayed activation value.
     */
    @JvmStatic
    fun activate() = start()

    /**
     * 掉参上报, which the startup report asks for when the low-cpm splash filter is 0. No code of
     * this report is left in the app, so it is only logged as due.
     */
    @JvmStatic
    fun reportLowSplash() {
        // Only logs; nothing is sent.
        Logger.info("CJAdSdk.AdReport", "掉参上报: lowSplashCpmFilter ${ReportBehaviorCache.lowSplashCpmFilter}")
    }
}
