/*
 * Obtains the device OAID and, once a non-empty one is known, starts reporting: it launches the
 * startup report and the blacklist update on ReportManager's scope, with ReportManager.start()
 * called between the two launches. The OAID comes from AdSdkInitializer first, then the local
 * cache, and last from OaidHelper's asynchronous callback.
 */
package app.ad.loader

import android.content.Context
import config.AdConfig
import ad.log.Logger
import ad.report.BlacklistUpdateTask
import ad.report.ReportManager
import ad.report.StartupReportCoroutine
import com.welveno.android.ad.core.OaidHelper
import com.welveno.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class OaidLoadJob(private val context: Context, private val config: AdConfig) {
    suspend fun run() {
        var oaid = AdSdkInitializer.loadOaid(context)
        val resultValue = if (oaid == null || oaid.isEmpty()) {
            val appId = config.appId
            // Suspends until either the cached OAID is resumed directly or OaidCallback, which is
            // given the start time and the continuation, resumes it.
            suspendCoroutine<String> { cont ->
                Logger.log("start to load oaid from SDK.", "CJAdSdk.Init")
                val startTime = System.currentTimeMillis()
                val currentOaid = AdLocalCache.getOaid()
                if (currentOaid.isEmpty()) {
                    OaidHelper(OaidCallback(startTime, cont)).getDeviceIds(context, appId)
                } else {
                    Logger.log(
                        "local oaid exist , value : " + AdLocalCache.getOaid() + ", cost " + (System.currentTimeMillis() - startTime),
                        "CJAdSdk.Init"
                    )
                    cont.resume(AdLocalCache.getOaid())
                }
            }
        } else {
            oaid
        }
        // A null or empty result skips all reporting, so neither the startup report nor the list
        // update runs without an OAID.
        if (resultValue != null && resultValue.isNotEmpty()) {
            val managerScope2 = ReportManager.scope()
            managerScope2.launch { StartupReportCoroutine(resultValue).invoke() }
            ReportManager.start()
            Logger.log("开始从服务端更新名单， oaid " + AdLocalCache.getOaid(), "CJAdSdk.Init")
            val managerScope3 = ReportManager.scope()
            managerScope3.launch { BlacklistUpdateTask().run() }
        }
    }
}
