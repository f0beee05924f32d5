/*
 * Records one ad's cpm: adds it to the local running total, reports it for the given position and
 * platform, and on success may start delayed activation and the one-time accessCpm report.
 */
package ad.report

import ad.log.Logger
import ad.repository.cpmReport
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch

// 上报cpm
internal class CpmReportTask(
    private val cpm: Int,
    private val position: AdPosition,
    private val platform: String,
) {
    suspend fun run() {
        // cpm 累计
        AdLocalCache.totalCpm += cpm
        Logger.info(
            "CJAdSdk.AdReport",
            "CPM 开始上报。 参数: platform $platform, adPositionName ${position.name}, cpm $cpm , totalCpm ${AdLocalCache.totalCpm}"
        )
        val repository = ReportRepositoryFactory.instance()
        val state = launchRequest({ repository.cpmReport(cpm, platform, position) },
            { CpmReportHandler(it) })
        if (state is SuccessState) {
            Logger.info(
                "CJAdSdk.AdReport",
                "CPM上报成功！ 参数: platform $platform, adPositionName ${position.name}, cpm $cpm , totalCpm ${AdLocalCache.totalCpm}"
            )
            // 2 为延迟激活方案
            if (ReportBehaviorCache.activatePlan == 2) {
                Logger.info("CJAdSdk.AdReport", "延迟激活方案触发，开始延迟激活。")
                DelayActivator.activate()
            }
            // Fires only when accessCpm is not yet reported and a positive threshold is set; e.g.
            // cpmComplete 100, previous total 90, cpm 15 gives 105 and fires, while cpmComplete 0
            // never fires.
            if (!AdLocalCache.accessCpmReported &&
                ReportBehaviorCache.cpmComplete > 0 &&
                AdLocalCache.totalCpm >= ReportBehaviorCache.cpmComplete
            ) {
                // Launched in DelayActivator.scope instead of awaited, so run() returns without
                // waiting for the accessCpm report.
                DelayActivator.scope.launch {
                    AccessCpmReportTask().run()
                }
            }
        } else if (state is ErrorState) {
            Logger.error("CJAdSdk.AdReport", "CPM上报失败。 code:${state.error.code}, message ${state.error.message}")
        }
    }
}
