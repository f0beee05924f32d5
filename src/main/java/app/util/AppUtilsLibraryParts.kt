/*
 * Members of the R8 static merge AppUtils that are library internals, moved here verbatim: the Alipay
 * SDK's encrypted prefs (f_2, p0: its obfuscated classes), kotlinx-coroutines' DispatchedTask.resume
 * (o7.j0_2, t7.*: internal) and Walle's APK signing-block reader (n6.a_2, m6.b: its obfuscated
 * exception and pair). They can't link against any published library, and no app code calls
 * them, so this file stays out of the build (README).
 */
package app.util

import com.bumptech.glide.f_2
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import o7.j0_2
import t7.h_2

object AppUtilsLibraryParts {
    private const val PREFS_NAME = "vkeyid_settings"
    @kotlin.jvm.JvmStatic
    fun getEncryptString(context: Context?, key: String?): String? {
        var str: String? = null
        // Taking the lock on AppUtils' class keeps this read from interleaving with
        // splitEncryptValue, which takes the same lock.
        synchronized(AppUtils::class.java) {
            if (context != null) {
                if (!f_2.g("vkeyid_settings")) {
                    if (!f_2.g(key)) {
                        try {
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
        // Returns null when f_2.g(value) holds or when hashing throws; otherwise returns the SHA-1
        // of the UTF-8 bytes as lowercase hex.
        return try {
            if (f_2.g(value)) {
                return null
            }
            val md = MessageDigest.getInstance("SHA-1")
            // A null value that gets past the check throws here, and the catch turns that into
            // null.
            md.update(value!!.toByteArray(charset("UTF-8")))
            val digest = md.digest()
            val builder = StringBuilder()
            // %02x prints a Byte as unsigned two digits, so 10 gives 0a and -1 gives ff; the
            // 20-byte digest gives 40 characters.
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

    @Suppress("UNCHECKED_CAST")
    @kotlin.jvm.JvmStatic
    fun <T> resumeContinuation(continuation: j0_2<T>, result: Continuation<T>, dispatcher: Boolean) {
        // The Result is a failure when continuation.i(state) gives an exception; otherwise it is a
        // success with continuation.j(state).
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
        val oldPendingWorkCount = t7.a_2.e(ctx, dispatchedContinuation.g)
        // Only a value that is not identical to t7.a_2.f gets a window from
        // com.bumptech.glide.e.y.
        val window = if (oldPendingWorkCount !== t7.a_2.f) {
            com.bumptech.glide.e.y(continuationObj, ctx, oldPendingWorkCount)
        } else {
            null
        }
        // The finally passes the saved value back to t7.a_2.b even if resumeWith throws; it is
        // skipped only when a window exists and its X() is false.
        try {
            continuationObj.resumeWith(outcome)
        } finally {
            if (window == null || window.X()) {
                t7.a_2.b(ctx, oldPendingWorkCount)
            }
        }
    }

    @kotlin.jvm.JvmStatic
    @Throws(IOException::class, n6.a_2::class)
    fun findApkSigningBlock(
        apkFile: RandomAccessFile,
        centralDirOffset: Long
    ): m6.b {
        // Below 32 there is no room for the 24-byte footer plus the 8-byte size field at the
        // block's start.
        if (centralDirOffset < 32) {
            throw n6.a_2("APK too small for APK Signing Block. ZIP Central Directory offset: $centralDirOffset")
        }
        // These are the 24 bytes just before the central directory: a size at offset 0, then two
        // 8-byte values at 8 and 16, all little-endian.
        val buf = ByteBuffer.allocate(24)
        buf.order(ByteOrder.LITTLE_ENDIAN)
        apkFile.seek(centralDirOffset - buf.capacity())
        apkFile.readFully(buf.array(), buf.arrayOffset(), buf.capacity())
        if (buf.getLong(8) != 2334950737559900225L
            || buf.getLong(16) != 3617552046287187010L
        ) {
            throw n6.a_2("No APK Signing Block before ZIP Central Directory")
        }
        val apkSigBlockSizeInFooter = buf.getLong(0)
        // 2147483639 plus 8 is exactly Int.MAX_VALUE, so the toInt below cannot overflow; the size
        // must also cover the footer itself.
        if (apkSigBlockSizeInFooter < buf.capacity() || apkSigBlockSizeInFooter > 2147483639L) {
            throw n6.a_2("APK Signing Block size out of range: $apkSigBlockSizeInFooter")
        }
        // For centralDirOffset 4096 and a footer size of 1000, totalSize is 1008, and the block is
        // read from 3088 up to 4096.
        val totalSize = (8 + apkSigBlockSizeInFooter).toInt()
        val apkSigBlockOffset = centralDirOffset - totalSize
        if (apkSigBlockOffset < 0) {
            throw n6.a_2("APK Signing Block offset out of range: $apkSigBlockOffset")
        }
        val buf2 = ByteBuffer.allocate(totalSize)
        buf2.order(ByteOrder.LITTLE_ENDIAN)
        apkFile.seek(apkSigBlockOffset)
        apkFile.readFully(buf2.array(), buf2.arrayOffset(), buf2.capacity())
        // The block repeats its size in its first 8 bytes, and a mismatch rejects it.
        val apkSigBlockSizeInHeader = buf2.getLong(0)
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
        // centralDirOffsetForDoubleCheck is taken as the End of Central Directory offset, and the
        // directory cannot start past it.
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
        // With offset 1000 and size 200, the End of Central Directory must sit at exactly 1200;
        // any gap or overlap is rejected.
        if ((centralDirOffset + cdSize) != centralDirOffsetForDoubleCheck) {
            throw n6.a_2("ZIP Central Directory is not immediately followed by End of"
                        + " Central Directory")
        }
        return centralDirOffset
    }
}
