/*
 * Stores a coroutine context as a left-leaning chain, where each node holds one element plus the
 * context to its left. The containsAll check assumes the chain ends in a plain element. Lookup,
 * containsAll and minusKey walk this chain from the outermost node toward the left, so the
 * outermost element is checked first. fold goes the other way and reaches the outermost element
 * last, which is the order toString's string-appending folder sees.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext.Key as ContextKey
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext

import java.io.Serializable

internal class CombinedContext(
    private val element: ContextElement,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Comparing node counts first lets the one-way containsAll check stand in for two-way
     * equality. Element order is ignored, so a chain of A then B equals one of B then A.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size == size && other.containsAll(this)
    /**
     * Walks the other chain node by node, checking each node's element, and finally checks the
     * terminal left, which is cast to an element.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var other = context
        while (true) {
            if (!contains(other.element)) return false
            val left = other.left
            if (left is CombinedContext) {
                other = left
            } else return contains(left as ContextElement)
        }
    }
    /** Returns `true` if this context contains the specified [ContextElement]. */
    infix fun contains(element: ContextElement) = get(element.key) == element

    /**
     * Folding left before applying operation means the innermost element is visited first and this
     * node's element last.
     */
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R) =
        operation(left.fold(initial, operation), element)

    /**
     * Returns the first match found from the outermost node inward; a non-combined tail answers
     * through its own get.
     */
    override fun <E : ContextElement> get(key: ContextKey<E>): E? {
        var curr = this
        while (true) {
            curr.element[key]?.let { return it }
            val next = curr.left
            if (next is CombinedContext) curr = next
            else return next[key]
        }
    }

    /**
     * Recursing through left makes this the sum of every element's hash, which does not depend on
     * order, matching equals.
     */
    override fun hashCode() = left.hashCode() + element.hashCode()

    /**
     * If this node holds the key, left is the result. Otherwise the removal is pushed left, and
     * this node is reused unchanged, collapses to its bare element when nothing is left, or is
     * rebuilt over the smaller tail.
     */
    override fun minusKey(key: ContextKey<*>): CoroutineContext = when {
        element[key] != null -> left
        else -> left.minusKey(key).let {
            when {
                it === left -> this
                it === EmptyContext -> element
                else -> CombinedContext(element, it)
            }
        }
    }

    override fun toString() = "[" + (fold<Any>("", ContextFolder.stringAppender) as String) + "]"

    /**
     * Counts nodes, not elements: a chain of three elements has two nodes.
     */
    private val size: Int get() = generateSequence(this) { it.left as? CombinedContext }
        .count() // number of CombinedContext nodes in the chain
}
