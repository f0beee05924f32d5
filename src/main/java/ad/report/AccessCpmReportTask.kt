/*
 * Reports the accessCpm key behavior by running an EventType4ReportJob through launchRequest with
 * a CpmReportedFlagger, then logs the result.
 */
package ad.report

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.repository.CpmReportedFlagger
import ad.repository.EventType4ReportJob

/**
 * 上报触发关键行为
 */
internal class AccessCpmReportTask {
    suspend fun run() {
        Logger.info("CJAdSdk.AdReport", "关键行为[accessCpm]触发，开始关键行为上报。")
        val repository = ReportRepositoryFactory.instance()
        // Only SuccessState and ErrorState are logged; any other returned state falls through both
        // branches silently, and errors are never retried or rethrown here.
        val state = launchRequest(
            { EventType4ReportJob(repository).start() },
            CpmReportedFlagger())
        if (state is SuccessState) {
            Logger.info("CJAdSdk.AdReport", "关键行为[accessCpm] 上报成功。")
        } else if (state is ErrorState) {
            Logger.error("CJAdSdk.AdReport", "关键行为[accessCpm]上报失败。 code:${state.error.code}, message ${state.error.message}")
        }
    }
}
