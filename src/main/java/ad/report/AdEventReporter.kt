package ad.report

import kotlinx.coroutines.launch

/**
 * The ad listeners' report entry: ad events and per-show CPM, each sent without waiting in the
 * process scope (ReportManager.scope). report.AdReport, report.AdReporter, app.ad.report.AdReporter
 * and core.Reporter are this object under the names its callers use.
 */
object AdEventReporter {
    /**
     * Lets Java callers write AdEventReporter.instance.
     */
    @JvmField
    val instance: AdEventReporter = this

    /**
     * Reports one ad event (AdEventReportCoroutine). A null platform or error code is sent empty.
     */
    @JvmStatic
    fun report(requestId: String, event: AdEventData, platform: String? = "", position: AdPosition, ecpm: Int = 0, errorCode: String? = "") {
        val cpm = ecpm
        ReportManager.scope.launch {
            // Nulls become "" before the job starts, so the report never carries null. report
            // returns before anything is sent.
            AdEventReportCoroutine(cpm, event, position, requestId, platform ?: "", errorCode ?: "")()
        }
    }

    /**
     * The form the Java listeners call, with the default-argument mask of report: bit 4 leaves the
     * platform, bit 16 the ecpm and bit 32 the error code at their defaults.
     */
    @JvmStatic
    fun report(requestId: String, event: AdEventData, platform: String?, position: AdPosition, ecpm: Int, errorCode: String?, mask: Int) {
        // Other bits are ignored. Example: mask 20 (4 and 16) sends platform "" and ecpm 0 but
        // keeps the given errorCode.
        report(requestId, event, if (mask and 4 != 0) "" else platform, position,
            if (mask and 16 != 0) 0 else ecpm, if (mask and 32 != 0) "" else errorCode)
    }

    /**
     * The ecpm the mediation SDK gives as text; anything that is not a number counts as 0.
     */
    @JvmStatic
    fun parseEcpm(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0

    /**
     * All three aliases parse like parseEcpm: "12.9" gives 12 (truncated), "-3.5" gives -3, "1e12"
     * gives Int.MAX_VALUE, and null, "abc" or "NaN" give 0.
     */
    @JvmStatic
    fun formatEcpm(ecpm: String?): Int = parseEcpm(ecpm)

    @JvmStatic
    fun convertEcpm(ecpm: String?): Int = parseEcpm(ecpm)

    @JvmStatic
    fun ecpmToInt(ecpm: String?): Int = parseEcpm(ecpm)

    /**
     * Reports the CPM of one show (CpmReportTask), which also adds it to the total CPM.
     */
    @JvmStatic
    fun reportEcpm(sdkName: String, position: AdPosition, ecpm: Int) {
        // Launched without waiting, so failures stay inside the job and are never thrown to the
        // caller.
        ReportManager.scope.launch { CpmReportTask(ecpm, position, sdkName).run() }
    }

    /**
     * Both aliases report exactly like reportEcpm.
     */
    @JvmStatic
    fun recordShow(sdkName: String, position: AdPosition, ecpm: Int) = reportEcpm(sdkName, position, ecpm)

    @JvmStatic
    fun recordEcpm(sdkName: String, position: AdPosition, ecpm: Int) = reportEcpm(sdkName, position, ecpm)
}
