/*
 * Supplies a new year-month-day date formatter with the China locale on each call, and instance is
 * one shared supplier of arity zero.
 */
package ad.log

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda

class DateFormatSupplier(arity: Int) :
    Lambda<SimpleDateFormat>(arity), () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }

    companion object {
        @JvmField
        val instance = DateFormatSupplier(0)
    }
}
