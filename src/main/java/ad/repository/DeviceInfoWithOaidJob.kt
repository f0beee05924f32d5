/*
 * Builds the same device-state map as the cached-oaid report, but with an oaid passed in by the
 * caller, and uploads it through the repository's oaid variant. DeviceInfoWithOaidJob stores that
 * oaid and repeats the call each time it is invoked.
 */
package ad.repository

import com.welveno.android.sysinfo.DeviceChecks
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.sysinfo.CpuDataNativeProvider
import app.ad.loader.AdSdkInitializer
import com.welveno.android.sysinfo.DeviceChecks as AppUtils
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportDeviceInfoWithOaid(oaid: String): CommonResult<*> {
    val context = AdSdkInitializer.appContext
    // Read once, so both charging fields come from one snapshot.
    val batteryInfo = DeviceChecks.chargingInfo(context)
    return repository.uploadDeviceInfoWithOaid(mapOf("oaid" to oaid, "businessId" to AdConfigCache.businessId, "cpuName" to CpuDataNativeProvider.getCpuName(), "isRooted" to AppUtils.toFlag(DeviceChecks.isRooted()), "isCharging" to AppUtils.toFlag(batteryInfo.isCharging), "chargingType" to batteryInfo.chargingType.toString(), "adbEnabled" to AppUtils.toFlag(DeviceChecks.isAdbEnabled(context)), "hasSimCard" to AppUtils.toFlag(DeviceChecks.hasSimCard(context)), "hasVpn" to AppUtils.toFlag(DeviceChecks.hasVpn(context)), "hasProxy" to AppUtils.toFlag(DeviceChecks.hasProxy(context))))
}

/**
 * The device info upload with a known oaid (channel "004"), as the request a launchRequest/requestFlow caller hands over.
 */
class DeviceInfoWithOaidJob(private val provider: AdConfigProvider, private val oaid: String) : suspend () -> CommonResult<*> {
    /**
     * Each invocation re-reads every device check. Only the oaid is fixed at construction.
     */
    override suspend fun invoke(): CommonResult<*> = provider.reportDeviceInfoWithOaid(oaid)
}
