/*
 * Reports device information via launchRequest, passing SysInfoReportedFlagger under the alias
 * DeviceInfoReportHandler, and logs success or the error code and message.
 */
package ad.report

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.repository.SysInfoReportedFlagger as DeviceInfoReportHandler
import ad.repository.reportDeviceInfo

// 上报设备信息
internal class DeviceInfoReportTask {
    suspend fun run() {
        // Each run builds its own repository from ReportRepositoryFactory.
        val repository = ReportRepositoryFactory.instance()
        val state = launchRequest({ repository.reportDeviceInfo() }, DeviceInfoReportHandler())
        if (state is SuccessState) {
            Logger.info("CJAdSdk.AdReport", "设备信息上报成功。}")
        } else if (state is ErrorState) {
            Logger.error("CJAdSdk.AdReport", "设备信息上报失败。 code:${state.error.code}, message ${state.error.message}")
        }
    }
}
