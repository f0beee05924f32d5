package ad.log

import android.util.Log

/**
 * The ad SDK's own log facade: every call takes a tag and a message and writes one line through
 * android.util.Log. A message is a format pattern only when args are given.
 */
object Logger : AdLogger() {
    /**
     * The same object under two field names for the Java callers that read either one.
     */
    @JvmField
    val instance: AdLogger = this

    @JvmField
    val adLogger: AdLogger = this

    @JvmStatic
    fun log(tag: String?, msg: String?, vararg args: Any?) {
        Log.d(tag, format(msg, args))
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, vararg args: Any?) = log(tag, msg, *args)

    @JvmStatic
    fun debug(tag: String?, msg: String?, vararg args: Any?) = log(tag, msg, *args)

    @JvmStatic
    fun info(tag: String?, msg: String?, vararg args: Any?) {
        Log.i(tag, format(msg, args))
    }

    @JvmStatic
    fun error(tag: String?, msg: String?, vararg args: Any?) {
        Log.e(tag, format(msg, args))
    }

    /**
     * A null message logs "". Without args the message is logged verbatim, so a '%' in plain text
     * can't throw. With args, a pattern that doesn't fit them throws from String.format.
     */
    private fun format(msg: String?, args: Array<out Any?>): String =
        if (msg == null) "" else if (args.isEmpty()) msg else String.format(msg, *args)
}
