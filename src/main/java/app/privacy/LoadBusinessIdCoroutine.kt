/*
 * Polls the ad config cache for a business id and, once one is non-empty, shows it on the main
 * dispatcher through FormatTextCoroutine. An id already in the shared reference ends the loop
 * without touching the text.
 */
package app.privacy

import android.widget.TextView
import com.welveno.android.ad.repository.localcache.AdConfigCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoadBusinessIdCoroutine internal constructor(
    private val textView: TextView,
    private val format: String,
    private val businessIdRef: Ref.ObjectRef<String>
) {
    suspend operator fun invoke() {
        // Polls the cached business id up to 10 times, one second apart
        for (i in 0..9) {
            if (businessIdRef.element.isNotEmpty()) {
                break
            }
            val businessId = AdConfigCache.businessId
            businessIdRef.element = businessId
            if (businessId.length > 0) {
                withContext(Dispatchers.Main) {
                    FormatTextCoroutine(textView, format, businessIdRef).invoke()
                }
                break
            }
            // After ten empty reads, about ten seconds in all, the loop ends and the text stays as
            // it was.
            delay(1000)
        }
    }
}
