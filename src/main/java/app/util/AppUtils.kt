package app.util

import adcommon.WindowAttachListener
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.f_2
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import kotlin.coroutines.Continuation
import o7.j0_2
import statusbar.StatusBarConfig
import t7.h_2

object AppUtils {
    private const val PREFS_NAME = "vkeyid_settings"

    @JvmField
    var reflectMethod: Method? = null

    @kotlin.jvm.JvmStatic
    fun getEncryptString(context: Context?, key: String?): String? {
        var str: String? = null
        // Reads and writes lock on the same class object, so they cannot interleave.
        synchronized(AppUtils::class.java) {
            if (context != null) {
                if (!f_2.g("vkeyid_settings")) {
                    if (!f_2.g(key)) {
                        try {
                            // A missing key gives an empty string, which then yields null rather
                            // than being passed to f_2.l.
                            val now = context.getSharedPreferences(PREFS_NAME, 0).getString(key, "")
                            str = if (f_2.g(now)) null else f_2.l(f_2.k(), now)
                        } catch (th: Throwable) {
                        }
                    }
                }
            }
        }
        return str
    }

    @kotlin.jvm.JvmStatic
    fun sha1(value: String?): String? {
        return try {
            if (f_2.g(value)) {
                return null
            }
            val md = MessageDigest.getInstance("SHA-1")
            md.update(value!!.toByteArray(charset("UTF-8")))
            val digest = md.digest()
            val builder = StringBuilder()
            // Each byte becomes two lowercase hex digits, so a SHA-1 result is always 40
            // characters long.
            digest.forEach { b -> builder.append(String.format("%02x", b)) }
            builder.toString()
        } catch (_: Exception) {
            null
        }
    }

    @kotlin.jvm.JvmStatic
    fun splitEncryptValue(context: Context?, key: String?, value: String?) {
        synchronized(AppUtils::class.java) {
            if (!f_2.g("vkeyid_settings")) {
                if (!f_2.g(key) && context != null) {
                    try {
                        // Failures in f_2.d or in the write are swallowed, so nothing is stored
                        // and the caller is not told.
                        val encryptString = f_2.d(f_2.k(), value)
                        val hashMap = HashMap<String?, String?>()
                        hashMap[key] = encryptString
                        p0.c.b(context, "vkeyid_settings", hashMap)
                    } catch (th: Throwable) {
                    }
                }
            }
        }
    }

    @kotlin.jvm.JvmStatic
    @Throws(IOException::class)
    fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> Any?)?) {
        if (transform != null) {
            // When a transform is given, its result must be a CharSequence or null, otherwise the
            // cast throws.
            builder.append(transform(element) as CharSequence?)
        } else if (element == null || element is CharSequence) {
            builder.append(element as CharSequence?)
        } else if (element is Char) {
            builder.append(element)
        } else {
            builder.append(element.toString())
        }
    }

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
    @Throws(IOException::class, n6.a_2::class)
    fun findApkSigningBlock(
        apkFile: RandomAccessFile,
        centralDirOffset: Long
    ): m6.b {
        // The block footer is 24 bytes: an 8-byte size and a 16-byte magic. The block is at least
        // 32 bytes, so a smaller offset cannot hold it.
        if (centralDirOffset < 32) {
            throw n6.a_2("APK too small for APK Signing Block. ZIP Central Directory offset: $centralDirOffset")
        }
        val buf = ByteBuffer.allocate(24)
        buf.order(ByteOrder.LITTLE_ENDIAN)
        apkFile.seek(centralDirOffset - buf.capacity())
        apkFile.readFully(buf.array(), buf.arrayOffset(), buf.capacity())
        // Both 8-byte halves of the magic must match, read as little-endian longs at offsets 8 and
        // 16.
        if (buf.getLong(8) != 2334950737559900225L
            || buf.getLong(16) != 3617552046287187010L
        ) {
            throw n6.a_2("No APK Signing Block before ZIP Central Directory")
        }
        val apkSigBlockSizeInFooter = buf.getLong(0)
        // The size in the footer leaves out its own leading 8-byte size field. The upper limit
        // keeps 8 + size within an Int array size.
        if (apkSigBlockSizeInFooter < buf.capacity() || apkSigBlockSizeInFooter > 2147483639L) {
            throw n6.a_2("APK Signing Block size out of range: $apkSigBlockSizeInFooter")
        }
        // For example, a footer size of 4088 gives a 4096-byte read that starts 4096 bytes before
        // the central directory.
        val totalSize = (8 + apkSigBlockSizeInFooter).toInt()
        val apkSigBlockOffset = centralDirOffset - totalSize
        if (apkSigBlockOffset < 0) {
            throw n6.a_2("APK Signing Block offset out of range: $apkSigBlockOffset")
        }
        val buf2 = ByteBuffer.allocate(totalSize)
        buf2.order(ByteOrder.LITTLE_ENDIAN)
        apkFile.seek(apkSigBlockOffset)
        apkFile.readFully(buf2.array(), buf2.arrayOffset(), buf2.capacity())
        val apkSigBlockSizeInHeader = buf2.getLong(0)
        // The header copy of the size must match the footer copy, or the block is rejected.
        if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
            throw n6.a_2("APK Signing Block sizes in header and footer do not match: $apkSigBlockSizeInHeader vs $apkSigBlockSizeInFooter")
        }
        return m6.b(buf2, apkSigBlockOffset)
    }

    @kotlin.jvm.JvmStatic
    @Throws(n6.a_2::class)
    fun findZipSections(
        buf: ByteBuffer,
        centralDirOffsetForDoubleCheck: Long
    ): Long {
        if (buf.order() != ByteOrder.LITTLE_ENDIAN) {
            throw IllegalArgumentException("ByteBuffer byte order must be little endian")
        }
        // unsigned 32-bit central directory offset field of the EOCD record
        val centralDirOffset = buf.getInt(buf.position() + 16).toLong() and 0xffffffffL
        // The central directory cannot begin after the EOCD record.
        if (centralDirOffset > centralDirOffsetForDoubleCheck) {
            throw n6.a_2(
                "ZIP Central Directory offset out of range: $centralDirOffset."
                        + " ZIP End of Central Directory offset: $centralDirOffsetForDoubleCheck"
            )
        }
        if (buf.order() != ByteOrder.LITTLE_ENDIAN) {
            throw IllegalArgumentException("ByteBuffer byte order must be little endian")
        }
        // unsigned 32-bit central directory size field of the EOCD record
        val cdSize = buf.getInt(buf.position() + 12).toLong() and 0xffffffffL
        // The central directory must end exactly where the EOCD begins. For example, offset 1000
        // with size 200 needs the EOCD at 1200.
        if ((centralDirOffset + cdSize) != centralDirOffsetForDoubleCheck) {
            throw n6.a_2("ZIP Central Directory is not immediately followed by End of"
                        + " Central Directory")
        }
        return centralDirOffset
    }

    @kotlin.jvm.JvmStatic
    fun isOneOrTwo(it: Int): Boolean =
        it == 1 || it == 2

    @kotlin.jvm.JvmStatic
    fun hashCapacity(expectedSize: Int): Int {
        if (expectedSize < 0) {
            return expectedSize
        }
        return when {
            expectedSize < 3 -> expectedSize + 1
            // Beyond 2^30 the capacity is capped at Int.MAX_VALUE.
            expectedSize < (1 shl Int.SIZE_BITS - 2) -> ((expectedSize / 0.75F) + 1.0F).toInt()
            else -> Int.MAX_VALUE
        }
    }

    @kotlin.jvm.JvmStatic
    fun parseColor(colorStr: String?): Int? {
        if (colorStr.isNullOrEmpty()) return null
        // The leading '#' is optional. For example, "ff0000" and "#ff0000" parse to the same
        // color.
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
        return method != "GET" && method != "HEAD"
    }

    @Suppress("UNCHECKED_CAST")
    @kotlin.jvm.JvmStatic
    fun <T> resumeContinuation(continuation: j0_2<T>, result: Continuation<T>, dispatcher: Boolean) {
        val state = continuation.m()
        val exceptionOrNull = continuation.i(state)
        val outcome: Result<T> =
            if (exceptionOrNull != null) Result.failure(exceptionOrNull) else Result.success(continuation.j(state))

        if (!dispatcher) {
            result.resumeWith(outcome)
            return
        }

        val dispatchedContinuation = result as h_2<T>
        val continuationObj = dispatchedContinuation.e
        val ctx = continuationObj.context
        // A value other than t7.a_2.f means context state was changed; it is restored in finally,
        // even if resuming throws, unless window reports that it is handled elsewhere.
        val oldPendingWorkCount = t7.a_2.e(ctx, dispatchedContinuation.g)
        val window = if (oldPendingWorkCount !== t7.a_2.f) {
            com.bumptech.glide.e.y(continuationObj, ctx, oldPendingWorkCount)
        } else {
            null
        }
        try {
            continuationObj.resumeWith(outcome)
        } finally {
            if (window == null || window.X()) {
                t7.a_2.b(ctx, oldPendingWorkCount)
            }
        }
    }

    @kotlin.jvm.JvmStatic
    fun setTextIfNotEmpty(view: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.text = text
        }
    }

    @kotlin.jvm.JvmStatic
    fun singleEntryMap(entry: Map<Any?, Any?>): Map<Any?, Any?> {
        // This takes the first entry and throws NoSuchElementException if the map is empty.
        val e = entry.entries.iterator().next()
        val k = e.key
        val v = e.value
        return Collections.singletonMap(k, v)
    }

    @kotlin.jvm.JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        // Below API 26, the change applies only when the legacy flag is false.
        if (!(StatusBarConfig.legacyFlag.get() as Boolean) || Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT >= 28) {
                val decorView: View? = window.decorView
                if (decorView != null) {
                    // Cutout insets exist only after the view is attached, so an unattached view
                    // defers the work to a listener.
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                        if (decorView.rootWindowInsets != null
                            && decorView.rootWindowInsets.displayCutout != null
                        ) {
                            val attributes = window.attributes
                            androidx.core.view.accessibility.a_2.o(attributes)
                            window.attributes = attributes
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(WindowAttachListener(window, 1))
                    }
                }
            }
            // 0x500 turns on the layout-fullscreen and layout-stable flags. 67108864 is the
            // translucent-status flag being cleared, and Int.MIN_VALUE lets the window draw the
            // system bar backgrounds.
            val visibility = window.decorView.systemUiVisibility or 0x500
            window.decorView.systemUiVisibility = visibility
            window.clearFlags(67108864)
            window.addFlags(Int.MIN_VALUE)
            window.statusBarColor = 0
        }
    }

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
        val builder = StringBuilder(length)
        result.joinTo(buffer = builder, separator = "\n")
        return builder.toString()
    }
}
