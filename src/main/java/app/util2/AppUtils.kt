/*
 * Gathers standalone helpers: reading a text file, building an IV-sized byte array for a Cipher,
 * loading Koin properties from an asset, locating and splitting an APK Signing Block, a
 * cancellable delay, and small collection, character, number and debug-string utilities. The
 * file-level Suppress lets this code reach internal kotlinx.coroutines members such as Symbol,
 * Empty, IncompleteStateBox and DispatchedContinuation. The functions keep no mutable state of
 * their own; only the top-level marker constants are shared, and they are fixed values.
 * readSigningBlock and parseIdValuePairs both work on APK signing data, the first from a file and
 * the second from a little-endian buffer.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_PARAMETER_TYPE",
)
@file:JvmName("AppUtils")

package app.util2

import android.content.Context
import android.text.TextUtils
import exception.SignatureNotFoundException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Empty
import kotlinx.coroutines.IncompleteStateBox
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.Pair
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import zip.findZipEndOfCentralDirectoryRecord
import zip.getCentralDirectoryOffset
import zip.getZipAsByteBuffer
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.Collections
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import java.util.Properties
import javax.crypto.Cipher
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.Continuation

/**
 * Sentinel markers that are meant to be compared by reference; each is a separate Symbol instance,
 * and its string serves only as a name.
 */
@JvmField val RESUME_TOKEN = Symbol("RESUME_TOKEN")
@JvmField val REMOVED_TASK = Symbol("REMOVED_TASK")
@JvmField val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")
@JvmField val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")
@JvmField val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")
@JvmField val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")
@JvmField val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")
@JvmField val SEALED = Symbol("SEALED")
/**
 * Two shared Empty instances that differ only in the boolean passed to the constructor, so callers
 * can reuse them instead of allocating new ones.
 */
@JvmField val EMPTY_INACTIVE = Empty(false)
@JvmField val EMPTY_ACTIVE = Empty(true)

/**
 * Returns null only when the file is missing; an existing empty file gives "".
 */
fun readFileText(basePath: String, fileName: String): String? {
    val sb = StringBuilder()
    var br: BufferedReader? = null
    try {
        val file = File(basePath, fileName)
        if (!file.exists()) {
            return null
        }
        br = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
        var text: String? = null
        //2.循环区取txt文本文件中的字符串
        while (br.readLine().also { text = it } != null) {
            // readLine strips line terminators and nothing is appended in their place, so a file
            // holding "a\nb" yields "ab".
            sb.append(text)
        }
    } catch (e: IOException) {
    } finally {
        // br is still null when the method returns early for a missing file, so the safe call
        // skips close, and any error from close is ignored.
        try {
            br?.close()
        } catch (e: Throwable) {
        }
    }
    // If an IOException occurs partway through, the text read up to that point is returned instead
    // of null.
    return sb.toString()
}

/**
 * The returned array is exactly cipher.blockSize long; a null or empty seed is replaced by the
 * string form of a random double.
 */
fun generateIv(cipher: Cipher, seed: String?): ByteArray {
    val random = SecureRandom()
    val cipherBlockSize = cipher.blockSize
    var seeds = seed
    if (TextUtils.isEmpty(seeds)) {
        seeds = random.nextDouble().toString()
    }
    // chars is twice the block size, and only its upper half is copied into the result at the
    // arraycopy below, overwriting all of the random bytes.
    val chars = ByteArray(cipherBlockSize * 2)
    val predictableIv = ByteArray(cipherBlockSize)
    random.nextBytes(predictableIv)
    // Fills chars from the seed's code points; the second half is masked with chars[0]
    for (i in 1 until chars.size) {
        chars[i] = (seeds!!.codePointAt(i % seeds.length) and 0X7F).toByte()
        if (i >= cipherBlockSize) {
            chars[i] = (chars[0].toInt() and chars[i].toInt()).toByte()
        }
    }
    System.arraycopy(chars, cipherBlockSize, predictableIv, 0, cipherBlockSize)
    return predictableIv
}

fun KoinApplication.loadAssetProperties(assetFileName: String) {
    val properties = Properties()
    // This lookup runs outside both try blocks, so a failure to resolve the Context reaches the
    // caller.
    val context = koin.get<Context>()

    try {
        // Only the root of the assets folder is listed; a null AssetManager or listing is treated
        // the same as a missing file.
        if (context.assets?.list("")?.contains(assetFileName) != true) {
            if (koin.logger.isAt(Level.INFO)) {
                koin.logger.info("[Android-Properties] no assets/$assetFileName file to load")
            }
            return
        }

        // The inner catch reports parse or registry failures separately from errors in listing the
        // assets, which the outer catch handles.
        try {
            context.assets.open(assetFileName).use { properties.load(it) }
            val loaded = koin.propertyRegistry.saveProperties(properties)
            if (koin.logger.isAt(Level.INFO)) {
                koin.logger.info("[Android-Properties] loaded $loaded properties from assets/$assetFileName")
            }
        } catch (e: Exception) {
            koin.logger.error("[Android-Properties] error for binding properties : $e")
        }
    } catch (e: Exception) {
        koin.logger.error("[Android-Properties] error while loading properties from assets/$assetFileName : $e")
    }
}

/**
 * Both branches return a new ArrayList, so later changes do not affect the vararg array.
 */
fun <T> newArrayList(vararg elements: T): ArrayList<T> {
    return if (elements.isEmpty()) arrayListOf() else ArrayList(elements.asList())
}

fun <E> finishBuilder(builder: ListBuilder<E>): List<E> = builder.build()

fun checkRadix(radix: Int) {
    require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
}

/**
 * Zero or negative durations return at once without suspending.
 */
suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return
    suspendCancellableCoroutine<Unit> sc@ { cont: CancellableContinuation<Unit> ->
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

fun charEqualsIgnoreCase(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
    if (c1 == c2) return true
    if (!ignoreCase) return false

    val u1 = c1.uppercaseChar()
    val u2 = c2.uppercaseChar()
    // The lowercase comparison catches pairs whose uppercase forms differ, such as the Kelvin sign
    // U+212A and 'k': both lowercase to 'k'.
    if (u1 == u2) return true
    // fall back to comparing the lowercased forms of the uppercased chars
    return u1.lowercaseChar() == u2.lowercaseChar()
}

/**
 * Expects the whole signing block: an 8-byte size field at the start and 24 trailing bytes (size
 * field and 16-byte magic), which are both excluded from parsing.
 */
@Throws(SignatureNotFoundException::class)
fun ByteBuffer.parseIdValuePairs(): LinkedHashMap<Int, ByteBuffer> {
    require(ByteOrder.LITTLE_ENDIAN == order()) { "ByteBuffer byte order must be little endian" }
    // With capacity 100, sectionEnd is 76 and the entries slice covers bytes 8 through 75, which
    // is 68 bytes.
    val sectionEnd = capacity() - 24
    require(sectionEnd >= 8) { "end < start: $sectionEnd < 8" }
    val capacity = capacity()
    require(sectionEnd <= capacity()) { "end > capacity: $sectionEnd > $capacity" }
    val originalLimit = limit()
    val originalPosition = position()
    var entryCount = 0
    // The receiver's limit and position are restored in finally, so the caller's view of the
    // buffer is unchanged even if slicing throws.
    val entries: ByteBuffer = try {
        (this as Buffer).position(0)
        (this as Buffer).limit(sectionEnd)
        (this as Buffer).position(8)
        slice().also { it.order(order()) }
    } finally {
        (this as Buffer).position(0)
        (this as Buffer).limit(originalLimit)
        (this as Buffer).position(originalPosition)
    }
    val idValuePairs = LinkedHashMap<Int, ByteBuffer>()

    while (entries.hasRemaining()) {
        entryCount++
        if (entries.remaining() < 8) throw SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #$entryCount")

        val lenLong = entries.getLong()
        // The length counts the 4-byte id plus the value, so anything under 4 cannot hold an id.
        if (lenLong < 4 || lenLong > Int.MAX_VALUE) {
            throw SignatureNotFoundException("APK Signing Block entry #$entryCount size out of range: $lenLong")
        }

        val len = lenLong.toInt()
        // Computed before the id is read, so after each entry the position moves past the whole
        // entry; len 12 means a 4-byte id followed by an 8-byte value.
        val nextEntryPos = entries.position() + len
        if (len > entries.remaining()) {
            throw SignatureNotFoundException("APK Signing Block entry #$entryCount size out of range: $len, available: ${entries.remaining()}")
        }

        val id = entries.getInt()
        val valueSize = len - 4
        require(valueSize >= 0) { "size: $valueSize" }
        val entriesLimit = entries.limit()
        val valueStart = entries.position()
        val valueEnd = valueSize + valueStart
        // The first check catches int overflow in valueStart + valueSize.
        if (valueEnd < valueStart || valueEnd > entriesLimit) {
            throw BufferUnderflowException()
        }
        (entries as Buffer).limit(valueEnd)
        val value: ByteBuffer = try {
            val slice = entries.slice()
            slice.order(entries.order())
            (entries as Buffer).position(valueEnd)
            slice
        } finally {
            (entries as Buffer).limit(entriesLimit)
        }
        // Each value is a slice that shares bytes with the receiver, and a repeated id replaces
        // the earlier value while keeping its original insertion position.
        idValuePairs[id] = value
        (entries as Buffer).position(nextEntryPos)
    }

    // A block with no entries is reported as a missing signature rather than returning an empty
    // map.
    if (idValuePairs.isEmpty()) throw SignatureNotFoundException("not have Id-Value Pair in APK Signing Block entry #$entryCount")
    return idValuePairs
}

/**
 * Returns null when [apk] does not exist or is not a regular file.
 */
@Throws(IOException::class, SignatureNotFoundException::class)
fun readSigningBlock(apk: File): ByteBuffer? {
    if (!apk.exists() || !apk.isFile) return null
    var file: RandomAccessFile? = null
    try {
        file = RandomAccessFile(apk, "r")

        var eocdPair: Pair<ByteBuffer, Long>? = null
        // 22 bytes is the size of an end-of-central-directory record with no comment, so shorter
        // files go straight to the not-an-APK error.
        if (file.length() >= 22L) {
            eocdPair = file.findZipEndOfCentralDirectoryRecord(0)
            if (eocdPair == null) {
                // The second search, with 0xffff, runs only when the first one finds nothing.
                eocdPair = file.findZipEndOfCentralDirectoryRecord(0xffff)
            }
        }
        if (eocdPair == null) {
            throw SignatureNotFoundException("Not an APK file: ZIP End of Central Directory record not found")
        }
        val zipEocd = eocdPair.first
        val zipEocdOffset = eocdPair.second

        // a ZIP64 End of Central Directory locator (signature 0x504b0607) would sit 20 bytes before the record
        val zip64LocatorOffset = zipEocdOffset - 20L
        if (zip64LocatorOffset >= 0L) {
            file.seek(zip64LocatorOffset)
            if (file.readInt() == 0x504b0607) {
                throw SignatureNotFoundException("ZIP64 APK not supported")
            }
        }

        // The central directory offset from the EOCD record is passed on, and only the first
        // element of the returned pair is kept.
        return getZipAsByteBuffer(file, getCentralDirectoryOffset(zipEocd, zipEocdOffset)).first
    } finally {
        // Runs on every path, including the SignatureNotFoundException throws above.
        file?.close()
    }
}

/**
 * For null, System.identityHashCode returns 0, so this gives "0".
 */
fun Any?.identityHex() = Integer.toHexString(System.identityHashCode(this))

/**
 * Lists are read by index; other iterables are walked to the end, and an empty one throws
 * NoSuchElementException from next().
 */
fun <T> Iterable<T>.last(): T {
    when (this) {
        is List -> {
            if (this.isEmpty()) throw NoSuchElementException()
            return this[size - 1]
        }
        else -> {
            val iterator = iterator()
            var last = iterator.next()
            while (iterator.hasNext()) {
                last = iterator.next()
            }
            return last
        }
    }
}

/**
 * An empty list gives -1.
 */
fun List<*>.lastIndex(): Int {
    return size - 1
}

// last element of the progression from start to end with the given step
fun progressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // start 0, end 10, step 3: (10 mod 3 − 0 mod 3) mod 3 = 1, so the result is 9, the last value
    // of 0, 3, 6, 9.
    step > 0 -> if (start >= end) end else end - (end.mod(step) - start.mod(step)).mod(step)
    // start 10, end 1, step −3: (10 mod 3 − 1 mod 3) mod 3 = 0, so the result is 1, the last value
    // of 10, 7, 4, 1.
    step < 0 -> if (start <= end) end else end + (start.mod(-step) - end.mod(-step)).mod(-step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Stack trace of the throwable as text; empty for null or when an [UnknownHostException] is in its cause chain.
 */
@JvmName("stackTraceToString")
fun Throwable?.throwableStackTraceHtml(): String {
    if (this == null) return ""
    var exception: Throwable? = this
    // Walks the whole cause chain, so an UnknownHostException nested at any depth gives "".
    while (null != exception) {
        if (exception is UnknownHostException) {
            return ""
        }
        exception = exception.cause
    }
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

/**
 * isSpaceChar also accepts no-break spaces such as U+00A0, which isWhitespace rejects.
 */
fun Char.isBlankChar(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

/**
 * A non-empty result is a fixed-size view backed by the vararg array, not a copy.
 */
fun <T> asList(vararg elements: T): List<T> {
    return if (elements.size > 0) elements.asList() else emptyList()
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * If toString throws, the class name is used in its place, so a string is always produced.
 */
fun safeToString(subject: Continuation<*>): String {
    return if (subject is DispatchedContinuation<*>) {
        subject.toString()
    } else {
        runCatching { "${subject}@${subject.identityHex()}" }
            .getOrElse { "${subject.javaClass.name}@${subject.identityHex()}" }
    }
}

/**
 * A box whose state is null is returned as it is rather than unwrapped to null.
 */
fun unwrapState(initialState: Any?): Any? {
    return when (initialState) {
        is IncompleteStateBox -> initialState.state ?: initialState
        else -> initialState
    }
}
