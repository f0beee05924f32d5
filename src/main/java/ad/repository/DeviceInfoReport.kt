/*
 * Builds a device info map and sends it through the repository's reportDeviceInfo. oaid and
 * businessId are sent on every call. The system fields cover CPU name, root, charging, adb, SIM
 * card, VPN and proxy, and they are added only while AdLocalCache.sysInfoReported is false. The
 * checks that need a context use AdSdkInitializer.appContext, so it must be set before report
 * runs.
 */
package ad.repository

import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.sysinfo.CpuDataNativeProvider
import app.ad.loader.AdSdkInitializer
import com.welveno.android.sysinfo.DeviceChecks

/**
 * 上报设备信息的上报器
 */
internal class DeviceInfoReport(
    private val reporter: AdConfigProvider,
) {

    suspend fun report(): Any? {
        // buildMap gives a map of strings, so each boolean check goes in as the text from
        // DeviceChecks.toFlag.
        val params = buildMap<String, String> {
            put("oaid", AdLocalCache.oaid)
            put("businessId", AdConfigCache.businessId)
            //上报未上报过的系统信息
            if (!AdLocalCache.sysInfoReported) {
                put("cpuName", CpuDataNativeProvider.instance.cpuName)
                put("isRooted", DeviceChecks.toFlag(DeviceChecks.isRooted()))
                // chargingInfo is read once here, so isCharging and chargingType come from the
                // same reading.
                val charging = DeviceChecks.chargingInfo(AdSdkInitializer.appContext)
                put("isCharging", DeviceChecks.toFlag(charging.isCharging))
                put("chargingType", charging.chargingType.toString())
                put("adbEnabled", DeviceChecks.toFlag(DeviceChecks.isAdbEnabled(AdSdkInitializer.appContext)))
                put("hasSimCard", DeviceChecks.toFlag(DeviceChecks.hasSimCard(AdSdkInitializer.appContext)))
                put("hasVpn", DeviceChecks.toFlag(DeviceChecks.hasVpn(AdSdkInitializer.appContext)))
                put("hasProxy", DeviceChecks.toFlag(DeviceChecks.hasProxy(AdSdkInitializer.appContext)))
            }
        }

        val repository = AdConfigProvider.getRepository(reporter)
        return repository.reportDeviceInfo(params)
    }
}
