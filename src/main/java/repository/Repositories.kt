package repository

import ad.net.AdResult
import ad.net.launchRequest
import ad.report.ReportRepositoryFactory
import ad.repository.AdConfigProvider
import ad.repository.queryEmptyMap

/**
 * The repositories the local ad loaders read from: the ad backend's.
 */
object Repositories {
    /**
     * Builds a new AdRepository on every call; nothing is cached here.
     */
    fun adRepository(): AdRepository = AdRepository(ReportRepositoryFactory.instance())
}

class AdRepository(private val provider: AdConfigProvider) {
    /** A random local reward video (VideoBean), as SuccessState or ErrorState. */
    suspend fun loadLocalRewardVideo(): AdResult = launchRequest({ provider.queryEmptyMap() })
}
