package ad.repository

import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.sysinfo.CpuDataNativeProvider
import app.ad.loader.AdSdkInitializer

/**
 * 上报设备信息的上报器
 */
internal class DeviceInfoReport(
    private val reporter: AdConfigProvider,
) {

    suspend fun report(): Any? {
        // oaid and businessId are always sent; the system fields below are added only while
        // sysInfoReported is false.
        val params = buildMap<String, String> {
            put("oaid", AdLocalCache.oaid)
            put("businessId", AdConfigCache.businessId)
            //上报未上报过的系统信息
            if (!AdLocalCache.sysInfoReported) {
                put("cpuName", CpuDataNativeProvider.instance.cpuName)
                put("isRooted", h0.b.o(com.bumptech.glide.e.t()))
                val charging = com.bumptech.glide.d.h(AdSdkInitializer.appContext)
                put("isCharging", h0.b.o(charging.isCharging))
                // chargingType is sent in its toString() form, unlike the other fields in this
                // block.
                put("chargingType", charging.chargingType.toString())
                put("adbEnabled", h0.b.o(com.bumptech.glide.e.r(AdSdkInitializer.appContext)))
                put("hasSimCard", h0.b.o(com.bumptech.glide.e.p(AdSdkInitializer.appContext)))
                put("hasVpn", h0.b.o(com.bumptech.glide.e.q(AdSdkInitializer.appContext)))
                put("hasProxy", h0.b.o(com.bumptech.glide.e.o(AdSdkInitializer.appContext)))
            }
        }

        val repository = AdConfigProvider.getRepository(reporter)
        return repository.reportDeviceInfo(params)
    }
}
