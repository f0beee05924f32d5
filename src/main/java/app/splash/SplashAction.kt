package app.splash

/** No-arg callback that invokes the click handler with false (type 0) or true (other types). */
class SplashAction(
    private val type: Int,
    private val callback: SplashDialogClickHandler,
) : () -> Unit {
    /**
     * Type 0 closes without opening the jump link, as the countdown does; other types close and
     * jump.
     */
    override fun invoke() {
        when (type) {
            0 -> callback(false)
            else -> callback(true)
        }
    }
}
