package app.coroutine.cancel

// Every mode cancels the target; the mode only tells the call sites apart.
internal class CancelHandler(
    private val target: CancelTarget,
    private val mode: Int
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        // The cause is ignored; the target is cancelled whatever the failure.
        target.cancel()
    }
}
