/*
 * Supplies the fold operations that CombinedContext chains use, with mode choosing between them.
 * Mode 0 builds the comma-separated text for toString. Any other mode merges one element into an
 * accumulated context. Both companion instances are passed as the operation of fold, which feeds
 * the accumulator and each element in turn.
 */
package app.coroutine.context

import kotlin.coroutines.ContinuationInterceptor.Key as ContinuationKey
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext.Key as ContextKey
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext

internal class ContextFolder(private val mode: Int) : (Any, ContextElement) -> Any {

    companion object {
        /** Creates a comma-separated list of [CoroutineContext] elements in [String] form */
        @JvmField
        val stringAppender = ContextFolder(0)
        /** Adds a [ContextElement] to a [CoroutineContext], replacing any element with the same key and keeping the interceptor outermost. */
        @JvmField
        val contextCombiner = ContextFolder(1)
    }

    override fun invoke(acc: Any, element: ContextElement): Any {
        when (mode) {
            0 -> {
                acc as String
                // An empty accumulator means this is the first element, so no separator is added:
                // folding A then B gives "A", then "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                acc as CoroutineContext
                // Removing the element's key first makes a later element replace an earlier one
                // with the same key instead of duplicating it.
                var remaining: CoroutineContext = acc.minusKey(element.key)
                return if (remaining === EmptyContext) element else {
                    val interceptor = remaining[ContinuationKey]
                    if (interceptor == null) CombinedContext(element, remaining) else {
                        remaining = remaining.minusKey(ContinuationKey)
                        if (remaining === EmptyContext) CombinedContext(interceptor, element) else
                            CombinedContext(interceptor, CombinedContext(element, remaining))
                    }
                }
            }
        }
    }
}
