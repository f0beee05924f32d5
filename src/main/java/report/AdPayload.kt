package report

import api.ReportApi

/**
 * What the report locator hands out: the holder of the ad backend's ReportApi
 * (ad.repository.AdConfigProvider).
 */
interface AdPayload {
    /**
     * Read-only; each implementer decides whether every read gives the same ReportApi.
     */
    val repository: ReportApi
}
