/*
 * A shared no-argument function object whose invoke does nothing.
 */
package app.mail

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
