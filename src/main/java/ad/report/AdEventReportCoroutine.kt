/*
 * Reports one ad event. The constructor captures the event, position, request id, platform, cpm
 * and error code. Invoking the instance logs these values, sends a ReportEventRequest built with
 * the current ad config, and then logs the outcome.
 */
package ad.report

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.report.ReportManager as AdServices
import ad.repository.ReportEventRequest

private const val TAG = "CJAdSdk.AdReport"

class AdEventReportCoroutine(
    /**
     * cpm
     */
    private val cpm: Int,

    /**
     * 广告事件数据，内含事件名称
     */
    private val eventData: AdEventData,

    /**
     * 广告位置
     */
    private val position: AdPosition,

    /**
     * 请求 id
     */
    private val requestId: String,

    /**
     * 广告平台
     */
    private val platform: String,

    /**
     * 错误码
     */
    private val errorCode: String
) {

    /**
     * The ad config is read from ReportManager (imported as AdServices) at each call, not at
     * construction.
     */
    suspend operator fun invoke() {
        Logger.info(
            TAG,
            "广告事件[${eventData.eventName}]上报开始，参数：\n requestId: $requestId, platform $platform, adPosition ${position.name}, cpm $cpm , errorCode $errorCode"
        )

        // Unlike the activation and startup reports, launchRequest gets only the request here,
        // with no second scheduling or saving argument.
        val result = launchRequest(
            ReportEventRequest(
                adConfig = AdServices.getAdConfig(),
                cpm = cpm,
                platform = platform,
                adPosition = position,
                adEvent = eventData,
                requestId = requestId,
                errorCode = errorCode
            )
        )

        if (result is SuccessState) {
            Logger.info(
                TAG,
                "广告事件[${eventData.eventName}]上报成功！参数： \n requestId: $requestId, platform $platform, adPosition ${position.name}, cpm $cpm , errorCode $errorCode"
            )
        } else if (result is ErrorState) {
            // The failure log omits the request parameters, so they appear only in the start log
            // above.
            Logger.error(
                TAG,
                "广告事件[${eventData.eventName}]上报失败。 code:${result.error.code}, message ${result.error.message}"
            )
        }
    }
}
