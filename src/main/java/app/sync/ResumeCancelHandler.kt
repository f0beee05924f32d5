/*
 * Runs when a semaphore waiter is cancelled and removes the waiter's continuation from the
 * semaphore.
 */
package app.sync

class ResumeCancelHandler(
    private val semaphore: SemaphoreState,
    private val waiter: SemaphoreWaiter,
    private val kind: Int
) : (Throwable) -> Unit {
    
    override fun invoke(cause: Throwable) {
        when (kind) {
            0 -> semaphore.cancelWaiter(waiter.continuation)
            else -> {
                // For any kind other than 0, the continuation is first stored through
                // cancelledUpdater, so that field is set before cancelWaiter runs.
                SemaphoreState.cancelledUpdater.set(semaphore, waiter.continuation)
                semaphore.cancelWaiter(waiter.continuation)
            }
        }
    }
}
