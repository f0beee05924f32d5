/*
 * Returns ProcessLifecycleOwner's lifecycleScope on each call, the same lookup as
 * LifecycleScopeProvider.
 */
package app.ad.loader

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

internal object ProcessLifecycleScopeProvider : Function0<Any> {
    override fun invoke(): Any = ProcessLifecycleOwner.get().lifecycleScope
}
