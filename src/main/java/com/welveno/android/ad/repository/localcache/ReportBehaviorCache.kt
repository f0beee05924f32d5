/*
 * Holds the ad reporting settings as Int properties, each delegated to the shared property factory
 * under its own payload key, over a key-value cache that is built lazily on first use. Setters are
 * restricted to the library, while reads are open. canReportActive combines the activation
 * settings with counters kept in AdLocalCache to decide whether activation may be reported. dump
 * prints all ten settings for inspection.
 */
package com.welveno.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

import kv.IntPropertyFactory
import app.config2.CacheStore as KeyValueCache

/**
 * @description 上报部分行为缓存
 */
@Keep
object ReportBehaviorCache {
    /**
     * The cache is created the first time it is read, not when the object is loaded.
     */
    private val cacheDelegate: Lazy<KeyValueCache> = lazy(AdPayload.D)

    internal val cache by cacheDelegate

    /**
     * Read afresh from the factory's shared instance on every access; it is inline, so it has no
     * backing field.
     */
    private inline val intProperty: IntPropertyFactory get() = IntPropertyFactory.instance

    /**
     * 开关：是否开启cpm累计上报
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var cpmComplete by intProperty(AdPayload.E)

    /**
     * 配置：激活上报方案
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activatePlan by intProperty(AdPayload.B)

    /**
     * 配置：激活延迟上报cpm值
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var delayActivateCpm by intProperty(ReportBehaviorLambdas.b)

    /**
     * 配置：过滤低价cpm值
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var lowSplashCpmFilter by intProperty(ReportBehaviorLambdas.e)

    /**
     * 配置：前N次广告累计上报
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var topAdCount by intProperty(ReportBehaviorLambdas.g)

    /**
     * 配置：累计N次广告超过cpm值时，才去累计上报
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var adValueCount by intProperty(AdPayload.C)

    /**
     * 配置：开屏累计上报cpm值
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashCpmValue by intProperty(ReportBehaviorLambdas.f)

    /**
     * 配置：视频累计上报cpm值
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoCpmValue by intProperty(ReportBehaviorLambdas.h)

    /**
     * 配置：插屏累计上报cpm值
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertCpmValue by intProperty(ReportBehaviorLambdas.d)

    /**
     * 配置：信息流累计上报cpm值
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedCpmValue by intProperty(ReportBehaviorLambdas.c)

    // the getter form the Kotlin callers use
    @JvmName("lowSplashCpmFilterValue")
    fun getLowSplashCpmFilter(): Int = lowSplashCpmFilter

    /**
     * 激活上报时机校验
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun canReportActive(): Boolean {
        // Once activation has been reported, no plan allows reporting it again.
        if (AdLocalCache.activeReported) {
            return false
        }
        // 方案2：累计cpm未达到延迟激活值时不上报
        if (activatePlan == 2 && AdLocalCache.totalCpm < delayActivateCpm) {
            return false
        }
        // 方案4：按广告次数及达标次数判断
        if (activatePlan == 4) {
            // With no ads counted yet, plan 4 never reports, even when adValueCount is 0.
            if (AdLocalCache.currentTotalAdCount == 0)
                return false

            // Plan 4 allows reporting only within the first topAdCount ads. For example, with
            // topAdCount 5 and adValueCount 2, a total of 3 ads with 2 qualifying ones passes,
            // while a total of 6 fails here.
            if (AdLocalCache.currentTotalAdCount > topAdCount) {
                return false
            }
            if (AdLocalCache.currentAdValueCount < adValueCount) {
                return false
            }
        }
        // Any plan other than 2 or 4 reaches this point once activation has not yet been reported.
        return true
    }

    /**
     * Builds one comma-separated line of name:value pairs in a fixed order, reading every setting
     * from the cache.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun dump() = "cpmComplete:" + cpmComplete.toString() +
            ",activatePlan:" + activatePlan.toString() +
            ",delayActivateCpm:" + delayActivateCpm.toString() +
            ",lowSplashCpmFilter:" + lowSplashCpmFilter.toString() +
            ",topAdCount:" + topAdCount.toString() +
            ",adValueCount:" + adValueCount.toString() +
            ",splashCpmValue:" + splashCpmValue.toString() +
            ",videoCpmValue:" + videoCpmValue.toString() +
            ",insertCpmValue:" + insertCpmValue.toString() +
            ",feedCpmValue:" + feedCpmValue.toString()
}
