package ad.repository

import com.bumptech.glide.d
import com.bumptech.glide.e
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.sysinfo.CpuDataNativeProvider
import app.ad.loader.AdSdkInitializer
import util.AppUtils
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportDeviceInfo(): CommonResult<Boolean?> {
    val context = AdSdkInitializer.appContext
    val batteryInfo = d.h(context)
    return repository.uploadDeviceInfo(mapOf("oaid" to AdLocalCache.getOaid(), "businessId" to AdConfigCache.businessId, "cpuName" to CpuDataNativeProvider.getCpuName(), "isRooted" to AppUtils.toFlag(e.t()), "isCharging" to AppUtils.toFlag(batteryInfo.isCharging), "chargingType" to batteryInfo.chargingType.toString(), "adbEnabled" to AppUtils.toFlag(e.r(context)), "hasSimCard" to AppUtils.toFlag(e.p(context)), "hasVpn" to AppUtils.toFlag(e.q(context)), "hasProxy" to AppUtils.toFlag(e.o(context))))
}

/**
 * The device info upload; its response carries the ad switch config, as the request a launchRequest/requestFlow caller hands over.
 */
class DeviceInfoReportJob(private val provider: AdConfigProvider) : suspend () -> CommonResult<*> {
    override suspend fun invoke(): CommonResult<*> = provider.reportDeviceInfo()
}
