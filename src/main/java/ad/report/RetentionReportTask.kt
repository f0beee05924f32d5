/*
 * Reports retention via launchRequest, passing ReActiveReportedFlagger under the alias
 * RetentionReportedHandler, and logs success or the error code and message.
 */
package ad.report

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.repository.ReActiveReportedFlagger as RetentionReportedHandler
import ad.repository.reportRetention

// 上报次留
internal class RetentionReportTask {
    suspend fun run() {
        val repository = ReportRepositoryFactory.instance()
        val state = launchRequest({ repository.reportRetention() }, RetentionReportedHandler())
        if (state is SuccessState) {
            Logger.info("CJAdSdk.AdReport", "次留上报成功。")
        } else if (state is ErrorState) {
            // Errors are only logged, not thrown or retried.
            Logger.error("CJAdSdk.AdReport", "次留上报失败。 code:${state.error.code}, message ${state.error.message}")
        }
    }
}
