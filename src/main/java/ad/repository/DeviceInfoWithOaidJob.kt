package ad.repository

import com.bumptech.glide.d
import com.bumptech.glide.e
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.sysinfo.CpuDataNativeProvider
import app.ad.loader.AdSdkInitializer
import util.AppUtils
import com.welveno.android.ad.network.ApiResponse as CommonResult

suspend fun AdConfigProvider.reportDeviceInfoWithOaid(oaid: String): CommonResult<Boolean?> {
    val context = AdSdkInitializer.appContext
    val batteryInfo = d.h(context)
    return repository.uploadDeviceInfoWithOaid(mapOf("oaid" to oaid, "businessId" to AdConfigCache.businessId, "cpuName" to CpuDataNativeProvider.getCpuName(), "isRooted" to AppUtils.toFlag(e.t()), "isCharging" to AppUtils.toFlag(batteryInfo.isCharging), "chargingType" to batteryInfo.chargingType.toString(), "adbEnabled" to AppUtils.toFlag(e.r(context)), "hasSimCard" to AppUtils.toFlag(e.p(context)), "hasVpn" to AppUtils.toFlag(e.q(context)), "hasProxy" to AppUtils.toFlag(e.o(context))))
}

/**
 * The device info upload with a known oaid (channel "004"), as the request a launchRequest/requestFlow caller hands over.
 */
class DeviceInfoWithOaidJob(private val provider: AdConfigProvider, private val oaid: String) : suspend () -> CommonResult<*> {
    override suspend fun invoke(): CommonResult<*> = provider.reportDeviceInfoWithOaid(oaid)
}
