/*
 * Function object that returns its argument unchanged, usable as a transform.
 */
package ad.net

object IdentityLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
