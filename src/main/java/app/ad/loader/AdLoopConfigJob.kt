/*
 * Fetches the ad loop configuration during init. It builds an EmptyMapReportJob request from the
 * service locator's config provider and passes it to launchRequest along with an AdLoopPlaySaver,
 * then only logs the outcome.
 */
package app.ad.loader

import ad.log.Logger
import ad.net.ErrorState
import ad.net.SuccessState
import ad.net.launchRequest
import ad.repository.AdConfigProvider
import ad.repository.AdLoopPlaySaver
import ad.repository.EmptyMapReportJob
import ad.report.ReportManager as ServiceLocator

internal class AdLoopConfigJob {
    suspend fun run() {
        Logger.log("start to loadAdLoopConfig ", "CJAdSdk.Init")
        // The cast throws ClassCastException if the locator returns a provider of another type.
        val adConfigProvider = ServiceLocator.getAdConfigProvider() as AdConfigProvider
        val savedReportBody = EmptyMapReportJob(adConfigProvider)
        val saver = AdLoopPlaySaver(2)
        val pair = launchRequest(request = savedReportBody, saveBlock = saver)
        // Any state other than SuccessState or ErrorState falls through without a log.
        when {
            pair is SuccessState -> {
                Logger.log("loadAdLoopConfig success", "CJAdSdk.Init")
            }
            pair is ErrorState -> {
                Logger.log(
                    "loadAdLoopConfig error, code " + pair.error.code + ", msg " + pair.error.message,
                    "CJAdSdk.Init"
                )
            }
        }
    }
}
