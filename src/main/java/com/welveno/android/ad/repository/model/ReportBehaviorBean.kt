/*
 * Carries ten nullable report settings as one object, and save() copies all ten into
 * ReportBehaviorCache in a single pass.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache

/**
 * The report settings the startup report answers with; save() keeps them in ReportBehaviorCache
 * (a missing value is stored as 0).
 */
@Keep
data class ReportBehaviorBean(
    val cpmComplete: Int?,
    val activatePlan: Int?,
    val delayActivateCpm: Int?,
    val lowSplashCpmFilter: Int?,
    val topAdCount: Int?,
    val adValueCount: Int?,
    val splashCpmValue: Int?,
    val videoCpmValue: Int?,
    val insertCpmValue: Int?,
    val feedCpmValue: Int?
) {
    /**
     * Each call overwrites every cached value, so a field left out of a later answer resets that
     * value instead of keeping the old one. Example: with topAdCount cached as 5, saving a bean
     * whose topAdCount is null leaves 0.
     */
    fun save() {
        ReportBehaviorCache.cpmComplete = cpmComplete ?: 0
        ReportBehaviorCache.activatePlan = activatePlan ?: 0
        ReportBehaviorCache.delayActivateCpm = delayActivateCpm ?: 0
        ReportBehaviorCache.lowSplashCpmFilter = lowSplashCpmFilter ?: 0
        ReportBehaviorCache.topAdCount = topAdCount ?: 0
        ReportBehaviorCache.adValueCount = adValueCount ?: 0
        ReportBehaviorCache.splashCpmValue = splashCpmValue ?: 0
        ReportBehaviorCache.videoCpmValue = videoCpmValue ?: 0
        ReportBehaviorCache.insertCpmValue = insertCpmValue ?: 0
        ReportBehaviorCache.feedCpmValue = feedCpmValue ?: 0
    }
}
