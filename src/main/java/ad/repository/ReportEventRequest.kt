/*
 * Wraps one ad event report as the suspend request function launchRequest expects, and holds the
 * report's fields until it is invoked.
 */
package ad.repository

import ad.report.AdEventData
import ad.report.AdPosition
import com.welveno.android.ad.network.ApiResponse

/**
 * One ad event report (AdFailureReport), as the request AdEventReportCoroutine hands to launchRequest.
 */
class ReportEventRequest(
    private val adConfig: AdConfigProvider,
    private val cpm: Int,
    private val platform: String,
    private val adPosition: AdPosition,
    private val adEvent: AdEventData,
    private val requestId: String,
    private val errorCode: String
) : suspend () -> ApiResponse<*> {
    /**
     * Each call builds a new AdFailureReport from the stored fields. A null or non-ApiResponse
     * result from report makes the cast throw.
     */
    override suspend fun invoke(): ApiResponse<*> =
        AdFailureReport(adConfig, cpm, platform, adPosition, adEvent, requestId, errorCode).report() as ApiResponse<*>
}
