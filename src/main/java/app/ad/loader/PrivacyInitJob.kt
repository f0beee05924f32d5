package app.ad.loader

import ad.net.AdResult
import android.content.Context
import com.welveno.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import config.AdConfig

internal class PrivacyInitJob(private val context: Context, private val config: AdConfig) {
    suspend fun run() {
        val value = AdSdkInitializer.loadOaidAndReport(context)
        val value2 = AdLocalCache.privacyAgreeFlow
        val transform = privacyTransform(3)
        // combine emits only after both flows have emitted once. collectLatest then cancels the
        // unfinished handler run whenever either flow changes.
        combine(value, value2, transform).collectLatest(ConfigLoadHandler(context, config, null) as suspend (Pair<Boolean, AdResult>) -> Unit)
    }
}

/**
 * Pairs the ad switch config result with the consent flag as (consent, config); the Kotlin form of
 * ConfigPrivacyPair, which does the pairing.
 */
@Suppress("UNCHECKED_CAST")
internal fun privacyTransform(arity: Int): suspend (AdResult, Boolean) -> Pair<Boolean, AdResult> =
    ConfigPrivacyPair(arity, null) as suspend (AdResult, Boolean) -> Pair<Boolean, AdResult>
