/*
 * Base for a coroutine-backed lambda with a fixed arity. Its toString renders lambda text only
 * when there is no completion continuation.
 */
package app.coroutine

abstract class AbstractArityLambda(
    override val arity: Int,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion), kotlin.jvm.internal.FunctionBase<Any?> {

    override fun toString() = if (this.completion == null) {
        kotlin.jvm.internal.Reflection.renderLambdaToString(this)
    } else {
        super.toString()
    }

}
