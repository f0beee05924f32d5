/*
 * Sends the startup report for the given report source, with ReportBehaviorSaver as the save step.
 * On success it logs the cached report behavior and may start the low-splash and retention
 * reports. Retention runs only if it is not yet marked reported and the stored report time falls
 * on today's calendar day.
 */
package ad.report

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.report.ReportManager as AdServices
import ad.repository.OaidCpmReportJob
import ad.repository.ReportBehaviorSaver
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch
import java.util.Calendar

private const val TAG = "CJAdSdk.AdReport"

class StartupReportCoroutine constructor(private val reportSource: String) {

    suspend operator fun invoke() {
        val result = launchRequest(
            request = OaidCpmReportJob(
                adConfig = AdServices.getAdConfig(),
                reportSource = reportSource
            ),
            saveBlock = ReportBehaviorSaver()
        )
        if (result is SuccessState) {
            Logger.info(
                TAG,
                "启动上报，成功获取上报参数:\n ${ReportBehaviorCache.dump()}"
            )

            // 掉参上报
            if (ReportBehaviorCache.getLowSplashCpmFilter() == 0) {
                // Runs only when the cached low-splash cpm filter is exactly zero.
                StartupReporter.reportLowSplash()
            }
            // 次留上报
            reportRetentionIfOaidObtained()
        } else if (result is ErrorState) {
            Logger.error(
                TAG,
                "启动上报失败。 code:${result.error.code}, message ${result.error.message}"
            )
        }
    }

    /**
     * 次留上报
     */
    private fun reportRetentionIfOaidObtained() {
        val adLocalCache = AdLocalCache
        if (adLocalCache.getReActiveReported()) {
            return
        }
        val calendar = Calendar.getInstance()
        // Year and day of year must be read before the calendar is reused for the current time.
        // For example, a stored day 45 and today's day 45 of the same year pass, while day 44
        // returns.
        calendar.timeInMillis = adLocalCache.getReActiveReportTime()
        val reportYear = calendar.get(Calendar.YEAR)
        val reportDay = calendar.get(Calendar.DAY_OF_YEAR)
        calendar.timeInMillis = System.currentTimeMillis()
        // 仅当记录的次留上报时间与当前为同一天时上报
        if (reportYear != calendar.get(Calendar.YEAR) || reportDay != calendar.get(Calendar.DAY_OF_YEAR)) {
            return
        }
        val task = RetentionReportTask()
        Logger.info(
            TAG,
            "次留上报开始..."
        )
        // The task runs in StartupReporter's scope, so this method returns without waiting for it.
        StartupReporter.scope().launch { task.run() }
    }
}
