/*
 * Like AbstractArityLambda, but it is built on x6.g_2 and its arity is pinned at 2. toString
 * renders lambda text only when there is no completion.
 */
package app.coroutine

abstract class AbstractLambda2(
    completion: kotlin.coroutines.Continuation<Any?>?
) : x6.g_2(completion), kotlin.jvm.internal.FunctionBase<Any?> {

    override val arity = 2

    // region overrides
    override fun toString() = if (this.completion == null) {
        kotlin.jvm.internal.Reflection.renderLambdaToString(this)
    } else {
        super.toString()
    }
    // endregion

}
