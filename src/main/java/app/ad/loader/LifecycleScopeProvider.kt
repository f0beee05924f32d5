/*
 * Returns the process-wide lifecycle coroutine scope as Any, looked up on each call.
 */
package app.ad.loader

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

internal object LifecycleScopeProvider : Function0<Any> {
    override fun invoke(): Any = ProcessLifecycleOwner.get().lifecycleScope
}
