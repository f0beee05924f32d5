package app.splash

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Supplies the lifecycle scope of the whole process. */
object LifecycleScopeProvider : () -> Any {
    /**
     * The scope lives as long as the process, not any single activity.
     */
    override fun invoke(): Any = ProcessLifecycleOwner.get().lifecycleScope
}
