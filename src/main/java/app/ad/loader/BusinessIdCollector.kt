/*
 * Collects the cached business-id flow for one activity and passes each value to
 * BusinessIdHandler; a newer value cancels any unfinished handling.
 */
package app.ad.loader

import android.app.Activity
import com.welveno.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.flow.collectLatest

internal class BusinessIdCollector(private val activity: Activity) {
    suspend fun run() {
        AdConfigCache.businessIdFlow.collectLatest(BusinessIdHandler(activity, null) as suspend (String) -> Unit)
    }
}
