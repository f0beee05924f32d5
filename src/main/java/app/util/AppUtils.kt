/*
 * Holds stateless helpers shared across the app. They build strings, delete directory trees, close
 * resources while keeping the first error, size hash maps, parse colors, test HTTP methods, set up
 * a transparent status bar and strip margins from text. Apart from the public reflectMethod field,
 * no method keeps state between calls, so they can be called in any order.
 */
package app.util

import ad.log.CutoutAttachListener as WindowAttachListener
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.HashMap
import statusbar.StatusBarConfig

object AppUtils {

    @JvmField
    var reflectMethod: Method? = null

    /**
     * A given transform wins, and its result must be a CharSequence or null, otherwise the cast
     * throws. A null element is appended as "null", a Char as a single character and anything else
     * through toString.
     */
    @kotlin.jvm.JvmStatic
    @Throws(IOException::class)
    fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> Any?)?) {
        if (transform != null) {
            builder.append(transform(element) as CharSequence?)
        } else if (element == null || element is CharSequence) {
            builder.append(element as CharSequence?)
        } else if (element is Char) {
            builder.append(element)
        } else {
            builder.append(element.toString())
        }
    }

    /**
     * Deletes depth-first, removing children before their directory, because File.delete cannot
     * remove a non-empty directory. A plain file or a missing path is left alone.
     */
    @kotlin.jvm.JvmStatic
    fun deleteFile(str: String) {
        val file: File = File(str)
        if (file.exists() && file.isDirectory) {
            val listFiles: Array<File?>? = file.listFiles()
            if (listFiles != null) {
                for (file2: File? in listFiles) {
                    if (file2!!.isDirectory()) {
                        deleteFile(file2.getAbsolutePath())
                    } else {
                        file2.delete()
                    }
                }
            }
            file.delete()
        }
    }

    /**
     * Behaves like try-with-resources cleanup. With no earlier error, a close failure propagates.
     * With an earlier error, a close failure is added to it as suppressed, so the original stays
     * the one thrown.
     */
    @kotlin.jvm.JvmStatic
    fun closeFinally(closeable: Closeable?, th: Throwable?) {
        if (closeable != null) {
            if (th == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
        }
    }


    @kotlin.jvm.JvmStatic
    fun isOneOrTwo(it: Int): Boolean =
        it == 1 || it == 2

    /**
     * Negative sizes pass through unchanged, and sizes below 3 get one extra slot. Otherwise the
     * result is size/0.75+1, enough to hold that many entries at a 0.75 load factor without
     * resizing: 12 gives 16+1 = 17. Sizes at or above 1 shl 30 give Int.MAX_VALUE.
     */
    @kotlin.jvm.JvmStatic
    fun hashCapacity(expectedSize: Int): Int {
        if (expectedSize < 0) {
            return expectedSize
        }
        return when {
            expectedSize < 3 -> expectedSize + 1
            expectedSize < (1 shl Int.SIZE_BITS - 2) -> ((expectedSize / 0.75F) + 1.0F).toInt()
            else -> Int.MAX_VALUE
        }
    }

    @kotlin.jvm.JvmStatic
    fun parseColor(colorStr: String?): Int? {
        if (colorStr.isNullOrEmpty()) return null
        // A missing leading '#' is added, so "FF8800" and "#FF8800" parse the same.
        val str = if (colorStr.startsWith("#")) colorStr else "#$colorStr"
        return try {
            Color.parseColor(str)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @kotlin.jvm.JvmStatic
    fun hasRequestBody(method: String): Boolean {
        // The comparison is case-sensitive, so "get" counts as having a body.
        return method != "GET" && method != "HEAD"
    }

    @kotlin.jvm.JvmStatic
    fun setTextIfNotEmpty(view: TextView, text: String?) {
        // Null or empty text leaves the view's current text in place.
        if (!text.isNullOrEmpty()) {
            view.text = text
        }
    }

    @kotlin.jvm.JvmStatic
    fun singleEntryMap(entry: Map<Any?, Any?>): Map<Any?, Any?> {
        // Only the first entry the iterator gives is kept, and later entries are dropped. An empty
        // map throws NoSuchElementException here.
        val e = entry.entries.iterator().next()
        val k = e.key
        val v = e.value
        return Collections.singletonMap(k, v)
    }

    @kotlin.jvm.JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        // Runs when the legacy flag is false, or on API 26 and up. The flag value must be a
        // Boolean, or the cast throws.
        if (!(StatusBarConfig.legacyFlag.get() as Boolean) || Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT >= 28) {
                val decorView: View? = window.decorView
                if (decorView != null) {
                    // The cutout mode is set only when the window reports a cutout. A decor view
                    // that is not yet attached gets a listener, so the check can run once it
                    // attaches.
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                        if (decorView.rootWindowInsets != null
                            && decorView.rootWindowInsets.displayCutout != null
                        ) {
                            val attributes = window.attributes
                            attributes.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                            window.attributes = attributes
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(WindowAttachListener(window, 1))
                    }
                }
            }
            // ORing keeps the visibility bits already set.
            val visibility = window.decorView.systemUiVisibility or 0x500
            window.decorView.systemUiVisibility = visibility
            window.clearFlags(67108864)
            window.addFlags(Int.MIN_VALUE)
            // A color of 0 is fully transparent.
            window.statusBarColor = 0
        }
    }

    /**
     * Strips "|" margins. A blank first or last line is dropped. Any other line whose first
     * non-whitespace character is "|" loses everything up to and including that bar, and other
     * lines stay unchanged. For example, "  |a" becomes "a", while "b" and blank middle lines are
     * kept as they are.
     */
    @kotlin.jvm.JvmStatic
    fun trimMargin(value: String): String {
        require("|".isNotBlank()) { "marginPrefix must be non-blank string." }
        val lines = value.lines()
        val length = value.length
        val lastIndex = lines.lastIndex
        val result = ArrayList<String>()
        lines.forEachIndexed { index, str ->
            val trim: String? = if ((index == 0 || index == lastIndex) && str.isBlank()) {
                null
            } else {
                val firstNonWhitespaceIndex = str.indexOfFirst { !it.isWhitespace() }
                val i = firstNonWhitespaceIndex
                (if (i == -1 || !str.startsWith("|", i)) {
                    null
                } else {
                    str.substring(firstNonWhitespaceIndex + 1)
                }) ?: str
            }
            if (trim != null) result.add(trim)
        }
        // The input length is an upper bound on the output length, so the builder never grows.
        val builder = StringBuilder(length)
        result.joinTo(buffer = builder, separator = "\n")
        return builder.toString()
    }
}
