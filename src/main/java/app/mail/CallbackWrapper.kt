/*
 * Wraps a callback: kind 0 forwards a String, and other kinds map a Throwable.
 */
package app.mail

class CallbackWrapper(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val result = p1 as String
            callback(result)
            return Unit
        } else {
            val throwable = p1 as Throwable
            return runCatching {
                val copied = callback(throwable) as Throwable
                // Keeps the copy only if its message equals the original's message or toString; a
                // mismatch or an exception yields null.
                if (throwable.message != copied.message && copied.message != throwable.toString()) null else copied
            }.getOrNull()
        }
    }
}
