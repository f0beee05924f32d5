/*
 * Supplies, as a function object, the coroutine scope tied to the whole app process's lifecycle.
 */
package ad.report

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

object ProcessScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return ProcessLifecycleOwner.get().lifecycleScope
    }
}
