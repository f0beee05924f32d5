/*
 * Adapts a SearchClickHandler to an androidx Observer by forwarding each change to the handler and
 * exposing the handler as the function delegate.
 */
package app.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(
    private val function: SearchClickHandler
) : Observer<Any?>, FunctionAdapter {

    // region delegate
    override fun onChanged(value: Any?) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    // endregion

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when they wrap equal handlers. For this reason hashCode uses the
        // handler's hash, which keeps equals and hashCode consistent.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()

}
