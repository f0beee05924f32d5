/*
 * Holds per-device ad state as properties whose reads and writes go through delegates keyed by
 * AdPayload constants, plus a StateFlow that mirrors the privacy-consent flag. init stamps
 * registerTime once and refreshes deviceStartTime from the two system clocks. canShowSplashAd
 * compares splashAdShowTime with the configured splash interval. The flow is seeded from
 * isPrivacyAgree when the object is first touched, and after that it changes only through
 * updatePrivacyValue.
 */
package com.welveno.android.ad.repository.localcache

import android.os.SystemClock
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.ad.loader.AdSdkInitializer
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import cachestore.CacheProvider
import app.config2.CacheStore
import cachestore.CallbackDelegate

@Keep
object AdLocalCache {
    internal val cache: CacheStore by lazy(AdPayload.LOCAL_CACHE)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var registerTime by CacheProvider.longs(AdPayload.REGISTER_TIME)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var oaid by CacheProvider.strings(AdPayload.OAID)

    //该设备累计收入
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var totalCpm by CacheProvider.ints(AdPayload.TOTAL_CPM)

    //该设备是否上报激活
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activeReported by CacheProvider.booleans(AdPayload.ACTIVE_REPORTED)

    //应用升级上报激活事件
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReported by CacheProvider.booleans(AdPayload.RE_ACTIVE_REPORTED)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReportTime by CacheProvider.longs(AdPayload.RE_ACTIVE_REPORT_TIME)

    // 该廣告单元是否上报拉新成功
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var accessCpmReported by CacheProvider.booleans(AdPayload.ACCESS_CPM_REPORTED)

    var isPrivacyAgree by CallbackDelegate(false, CacheUpdateHandler.privacyHandler, AdPayload.PRIVACY_AGREE)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var sysInfoReported by CacheProvider.booleans(AdPayload.SYS_INFO_REPORTED)

    private val _privacyAgreeFlow = MutableStateFlow(isPrivacyAgree)

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val privacyAgreeFlow: StateFlow<Boolean> = _privacyAgreeFlow.asStateFlow()

    internal fun updatePrivacyValue(value: Boolean) {
        _privacyAgreeFlow.value = value
    }

    var currentTotalAdCount by CacheProvider.ints(AdPayload.CURRENT_TOTAL_AD_COUNT)
    var currentAdValueCount by CacheProvider.ints(AdPayload.CURRENT_AD_VALUE_COUNT)

    // ********** 广告展示控制 Start**********
    var splashAdShowTime by CacheProvider.longs(AdPayload.SPLASH_AD_SHOW_TIME)

    fun canShowSplashAd(): Boolean {
        // This is a wall-clock difference. With an interval of 30000 and a show 10000 ms ago,
        // elapsed is 10000 and the result is false. If splashAdShowTime was never written and
        // reads 0, elapsed is the whole epoch time and the result is true.
        val elapsed = System.currentTimeMillis() - splashAdShowTime
        return elapsed >= AdSdkInitializer.instance.adConfig.splashAdInterval
    }

    // ********** 广告展示控制 End***********

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var deviceStartTime by CacheProvider.longs(AdPayload.DEVICE_START_TIME)
    var vipDialogShowed by CacheProvider.booleans(AdPayload.VIP_DIALOG_SHOWED)

    // Boot time is derived from wall clock minus elapsed realtime; only stored when it drifts by more than 5 seconds
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private fun ensureDeviceStartTime() {
        // Dividing nanoseconds by 1000000 gives milliseconds since boot. For example, now 1000000
        // and 400000 since boot give a boot time of 600000.
        val realTime = System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000
        val offset = abs(realTime - deviceStartTime)
        // The two clocks are read at slightly different moments. A recomputed 603000 against a
        // stored 600000 (offset 3000) is left alone, while 610000 replaces it.
        if (offset > 5000) {
            deviceStartTime = realTime
        }
    }

    private fun ensureRegisterTime() {
        // Zero or negative counts as unset, so the first init stamps the current time and later
        // calls keep it.
        if (registerTime <= 0) {
            registerTime = System.currentTimeMillis()
        }
    }

    // the accessor forms (Java getter/setter names) the Kotlin callers use
    @JvmName("oaidValue")
    fun getOaid(): String = oaid

    /**
     * Each JvmName gives the function another JVM name, because the same-named property already
     * compiles to a getter or setter with that exact signature. Kotlin callers still use the
     * Kotlin names.
     */
    @JvmName("totalCpmValue")
    fun getTotalCpm(): Int = totalCpm

    @JvmName("reActiveReportedValue")
    fun getReActiveReported(): Boolean = reActiveReported

    @JvmName("reActiveReportTimeValue")
    fun getReActiveReportTime(): Long = reActiveReportTime

    @JvmName("splashAdShowTimeValue")
    fun setSplashAdShowTime(value: Long) {
        splashAdShowTime = value
    }

    @JvmName("privacyAgreeValue")
    fun setPrivacyAgree(value: Boolean) {
        isPrivacyAgree = value
    }

    fun init() {
        ensureRegisterTime()
        ensureDeviceStartTime()
    }
}
