/*
 * Supplies the CacheStore providers for the ad caches. Three of them build a LocalStore by name.
 * The others are aliases of a few shared lambdas that return the cache object of AdLocalCache,
 * AdLoopPlayCache or ReportBehaviorCache when invoked, so every property in a group reads and
 * writes one store.
 */
package com.welveno.android.ad.repository.localcache

import app.config2.CacheStore
import localstore.LocalStore

/**
 * The stores of the ad caches, each opened on first use, and the providers their properties read
 * the store through.
 */
internal object AdPayload {
    /**
     * Each invocation constructs a LocalStore over the named store.
     */
    val LOCAL_CACHE: () -> CacheStore = { LocalStore("ad_local_cache") }
    val LOOP_PLAY_CACHE: () -> CacheStore = { LocalStore("ad_loop_play_cache") }
    val D: () -> CacheStore = { LocalStore("report_behavior_cache") }

    /**
     * The lambda reads AdLocalCache.cache only when it is invoked, so loading this object does not
     * initialise that cache.
     */
    private val local: () -> CacheStore = { AdLocalCache.cache }
    val REGISTER_TIME = local
    val OAID = local
    val TOTAL_CPM = local
    val ACTIVE_REPORTED = local
    val RE_ACTIVE_REPORTED = local
    val RE_ACTIVE_REPORT_TIME = local
    val ACCESS_CPM_REPORTED = local
    val PRIVACY_AGREE = local
    val SYS_INFO_REPORTED = local
    val CURRENT_TOTAL_AD_COUNT = local
    val CURRENT_AD_VALUE_COUNT = local
    val SPLASH_AD_SHOW_TIME = local
    val DEVICE_START_TIME = local
    val VIP_DIALOG_SHOWED = local

    private val loopPlay: () -> CacheStore = { AdLoopPlayCache.cache }
    val VIDEO_LOOP_PLAY = loopPlay
    val FEED_LOOP_PLAY = loopPlay
    val SPLASH_LOOP_PLAY = loopPlay
    val INSERT_LOOP_PLAY = loopPlay

    /**
     * Public, unlike the other two group providers, because ReportBehaviorLambdas refers to it.
     */
    val reportBehavior: () -> CacheStore = { ReportBehaviorCache.cache }
    val B = reportBehavior
    val C = reportBehavior
    val E = reportBehavior
}

/**
 * The remaining store providers of ReportBehaviorCache's properties.
 */
internal object ReportBehaviorLambdas {
    val b = AdPayload.reportBehavior
    val c = AdPayload.reportBehavior
    val d = AdPayload.reportBehavior
    val e = AdPayload.reportBehavior
    val f = AdPayload.reportBehavior
    val g = AdPayload.reportBehavior
    val h = AdPayload.reportBehavior
}
