package ad.report

import com.welveno.android.ad.network.ApiResponse
import com.welveno.android.ad.repository.localcache.AdLocalCache

/**
 * Runs on a successful CPM report: each reported show counts as one ad for the activation plan 4
 * (ReportBehaviorCache.canReportActive reads currentTotalAdCount).
 */
internal class CpmReportHandler(val response: ApiResponse<*>) {
    init {
        // Counting happens in the constructor, so each handler created counts one more show, even
        // if two are made for one report.
        AdLocalCache.currentTotalAdCount += 1
    }
}
