/*
 * Emits a throwable, converted to an error state, into a flow collector.
 */
package ad.net

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.errorEmitter(error: Throwable): Unit =
    emit(error.toErrorState())
