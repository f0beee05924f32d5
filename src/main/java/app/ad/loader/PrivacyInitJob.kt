package app.ad.loader

import android.content.Context
import com.welveno.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class PrivacyInitJob(private val context: Context, private val config: AdConfig) {
    suspend fun run() {
        val value = AdSdkInitializer.loadOaidAndReport(context)
        val value2 = AdLocalCache.getPrivacyAgreeFlow()
        val transform = privacyTransform(3)
        // combine emits only after both flows have emitted once. collectLatest then cancels the
        // unfinished handler run whenever either flow changes.
        combine(value, value2, transform).collectLatest(ConfigLoadHandler(context, config))
    }
}
