/*
 * Gathers device state and cached values into one map and uploads it through the repository.
 * DeviceInfoReportJob wraps that call as a suspend function object, so a request runner can invoke
 * it later.
 */
package ad.repository

import com.welveno.android.sysinfo.DeviceChecks
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.sysinfo.CpuDataNativeProvider
import app.ad.loader.AdSdkInitializer
import com.welveno.android.sysinfo.DeviceChecks as AppUtils
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportDeviceInfo(): CommonResult<*> {
    val context = AdSdkInitializer.appContext
    // Charging state is read once, so isCharging and chargingType describe the same snapshot.
    val batteryInfo = DeviceChecks.chargingInfo(context)
    // Boolean checks go through toFlag and chargingType through toString before upload. The oaid
    // is read from AdLocalCache at call time.
    return repository.uploadDeviceInfo(mapOf("oaid" to AdLocalCache.getOaid(), "businessId" to AdConfigCache.businessId, "cpuName" to CpuDataNativeProvider.getCpuName(), "isRooted" to AppUtils.toFlag(DeviceChecks.isRooted()), "isCharging" to AppUtils.toFlag(batteryInfo.isCharging), "chargingType" to batteryInfo.chargingType.toString(), "adbEnabled" to AppUtils.toFlag(DeviceChecks.isAdbEnabled(context)), "hasSimCard" to AppUtils.toFlag(DeviceChecks.hasSimCard(context)), "hasVpn" to AppUtils.toFlag(DeviceChecks.hasVpn(context)), "hasProxy" to AppUtils.toFlag(DeviceChecks.hasProxy(context))))
}

/**
 * The device info upload; its response carries the ad switch config, as the request a launchRequest/requestFlow caller hands over.
 */
class DeviceInfoReportJob(private val provider: AdConfigProvider) : suspend () -> CommonResult<*> {
    override suspend fun invoke(): CommonResult<*> = provider.reportDeviceInfo()
}
