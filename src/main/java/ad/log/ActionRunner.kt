package ad.log

import kotlin.jvm.internal.Lambda

// Runs the wrapped action; kind only tells the call sites apart.
class ActionRunner(@JvmField val action: () -> Unit, @JvmField val kind: Int) :
    Lambda<Unit>(0), () -> Unit {
    /**
     * Any exception thrown by the action propagates to the caller.
     */
    override fun invoke() {
        action()
    }
}
