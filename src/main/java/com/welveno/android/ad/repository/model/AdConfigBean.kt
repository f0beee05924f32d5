/*
 * Carries ad configuration as nullable strings and writes them into AdConfigCache on save, where
 * only "1" counts as true for a flag.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep

import com.welveno.android.ad.repository.localcache.AdConfigCache

@Keep
data class AdConfigBean(
    val isBlack: String?,
    val isCompliant: String?,
    val compliantAdInit: String?,
    val businessId: String?,
    val blackType: String?
) {

    private val isCompliantEnabled: Boolean
        get() = isCompliant == "1"


    fun save() {
        AdConfigCache.isBlack = isBlack == "1"
        AdConfigCache.isCompliant = isCompliantEnabled
        // A missing compliantAdInit counts as enabled, unlike isBlack and isCompliant: null gives
        // true and "0" gives false.
        AdConfigCache.compliantAdInit = if (compliantAdInit == null) true else (compliantAdInit == "1")
        AdConfigCache.businessId = businessId ?: ""
        AdConfigCache.blackType = blackType ?: "0"
    }


    companion object {
        /**
         * Saving Default stores the same cache values as saving a bean whose fields are all null.
         */
        @JvmField
        val Default = AdConfigBean(
            isBlack = "0",
            isCompliant = "0",
            compliantAdInit = "1",
            businessId = "",
            blackType = "0"
        )
    }
}
