/*
 * Sends the activation report by running launchRequest with an EventType2ReportJob built from the
 * current ad config and an ActiveReportScheduler, then logs the outcome.
 */
package ad.report

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.repository.ActiveReportScheduler
import ad.report.ReportManager as AdServices
import ad.repository.EventType2ReportJob

private const val TAG = "CJAdSdk.AdReport"

object ActivateReportCoroutine {

    suspend operator fun invoke() {
        val result = launchRequest(
            EventType2ReportJob(AdServices.getAdConfig()),
            ActiveReportScheduler()
        )

        // Results that are neither SuccessState nor ErrorState are not logged.
        if (result is SuccessState) {
            Logger.info(TAG, "激活上报成功。")
        } else if (result is ErrorState) {
            Logger.error(TAG, "激活上报失败。 code:${result.error.code}, message ${result.error.message}")
        }
    }
}
