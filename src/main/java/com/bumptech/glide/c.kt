/*
 * Builds one request packet, encrypts it, sends it over HTTP and parses and decrypts the reply; a
 * companion holds separate static helpers. In e, c builds the data JSON, f supplies the action
 * object, b fills the body, the subclass's d supplies headers and the body key, and h reads the
 * reply's msp-gzip flag. A random nonce made at the start of e is RSA-encrypted into the packet
 * and also passed to CryptoUtil for both the outgoing body and the reply, so one value serves both
 * directions. The companion field a holds the RSA public key that e reads on every call. The other
 * companion functions are independent helpers for zip extraction, index and range checks, set
 * equality and hashing, coroutine plumbing, lazy values and rounding.
 */
package com.bumptech.glide

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import c1.CashierRequest
import d1.IdentifierClient
import a1.DeviceIdHolder
import a1.DeviceInfo
import g1.AdConfigHolder
import app.util.CryptoUtil
import i1.TidHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import n0.ConfigValues
import o7.RequestConfig
import o8.AsyncLoader
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import p0.PayHelper
import p0.RecordPrefStore
import p0.ReportUtil
import r7.Scope
import s0.SdkEnv
import u0.Base64Util
import collection.SetSource
import collection.SetUnion
import util.hash.StringUtil
import z0.HttpClient
import z0.HttpRequest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.KeyFactory
import java.security.PublicKey
import java.util.Locale
import java.util.zip.ZipInputStream
import javax.crypto.Cipher
import java.security.spec.X509EncodedKeySpec

/**
 * Subclasses supply the header map through d; e runs the whole exchange and needs the instance to
 * be a CashierRequest.
 */
abstract class c {
	/**
	 * e calls this twice: first with false to read the "iSr" key used for the body and the reply,
	 * then with the real gzipped flag to build the headers that are sent.
	 */
	abstract fun d(gzipped: Boolean, externalInfo: String): HashMap<String, Any?>

	/**
	 * Merges json into a fresh object and adds device, client and app fields. Any throwable while
	 * filling fields is reported and logged, and the body built so far is still returned, so a
	 * partial body can be sent.
	 */
	open fun b(holder: AdConfigHolder, externalInfo: String, json: JSONObject?): String {
		val identifierClient = IdentifierClient.getInstance()
		val tidHolder = TidHolder.load(identifierClient.context)
		val body = CryptoUtil.merge(JSONObject(), json)
		try {
			body.put("external_info", externalInfo)
			body.put("tid", tidHolder.tid)
			body.put("user_agent", SdkEnv.getInstance().getUserAgent(holder, tidHolder))
			body.put("has_alipay", PayHelper.hasAlipay(holder, identifierClient.context, ConfigValues.packageList, false))
			val packageManager = identifierClient.context.packageManager

			// Stays false when the lookup throws NameNotFoundException; any non-null PackageInfo
			// sets it true.
			var hasMspApp = false
			try {
				val pInfo: PackageInfo? = packageManager.getPackageInfo("com.alipay.android.app", PackageManager.GET_META_DATA)
				if (pInfo != null) hasMspApp = true
			} catch (ignored: PackageManager.NameNotFoundException) {
				// ignored
			}
			body.put("has_msp_app", hasMspApp)
			body.put("app_key", "YOUR_APP_KEY")
			body.put("utdid", identifierClient.getUtdid())
			body.put("new_client_key", tidHolder.newClientKey)
			body.put("pa", SdkEnv.getPa(identifierClient.context))
		} catch (t: Throwable) {
			ReportUtil.reportError(holder, "biz", "BodyErr", t)
			RecordPrefStore.logError(t)
		}
		return body.toString()
	}

	/**
	 * Puts map's entries in a data object and map1's in its params entry. "params" is put last, so
	 * a key of that name in map is replaced. Example: map {a:1} and map1 {b:2} give
	 * {"data":{"a":1,"params":{"b":2}}}.
	 */
	@Throws(JSONException::class)
	open fun c(holder: AdConfigHolder?, map: HashMap<String, Any>, map1: HashMap<String, Any>): String {
		val json = JSONObject()
		val data = JSONObject()
		var entries: Iterator<Map.Entry<String, Any>> = map.entries.iterator()
		while (entries.hasNext()) {
			val entry = entries.next()
			data.put(entry.key, entry.value)
		}
		val params = JSONObject()
		entries = map1.entries.iterator()
		while (entries.hasNext()) {
			val entry = entries.next()
			params.put(entry.key, entry.value)
		}
		data.put("params", params)
		json.put("data", data)
		return json.toString()
	}

	/**
	 * Returns the reply head and body, or null when neither could be read. If the reply carries a
	 * non-empty public_key and retry is true, the request is sent once more with retry false, so
	 * recursion goes at most one level deep.
	 */
	@Throws(JSONException::class)
	open fun e(
		holder: AdConfigHolder,
		context: Context,
		externalInfo: String,
		url: String,
		retry: Boolean
	): AsyncLoader? {
		RecordPrefStore.log("mspl", "Packet: $url")
		// The same nonce must encrypt the body and decrypt the reply, so it is created once per
		// call.
		val nonce = PayHelper.randomString(24)
		// Throws ClassCastException unless this instance is a CashierRequest.
		val request = this as CashierRequest
		val mode = request.mode
		// Mode 2 sends empty maps, mode 3 a fixed log API, and every other mode the device model
		// with namespace and API fields, using version 5.0.0 only for mode 1.
		val dataJson: String = when (mode) {
			2 ->
				request.c(holder, HashMap(), HashMap())
			3 -> {
				val requestMeta = HashMap<String, Any>()
				requestMeta["api_name"] = "/sdk/log"
				requestMeta["api_version"] = "1.0.0"
				val requestParams = HashMap<String, Any>()
				requestParams["log_v"] = "1.0"
				request.c(holder, requestMeta, requestParams)
			}
			else ->
				request.c(holder, HashMap<String, Any>().apply {
					this["device"] = Build.MODEL
					this["namespace"] = "com.alipay.mobilecashier"
					this["api_name"] = "com.alipay.mcpay"
					this["api_version"] = when (mode) {
						1 -> "5.0.0"
						else -> "4.9.0"
					}
				}, HashMap())
		}

		// Modes 0, 2 and 5 use cashier/main, mode 1 sdkConfig/obtain, modes 3 and 4 add no action,
		// and all others cashier/sdkPreheat.
		val json: JSONObject? = when (mode) {
			0, 2 ->
				f("cashier", "main")
			1 -> f("sdkConfig", "obtain")
			3 -> null
			4 -> null
			5 ->
				f("cashier", "main")
			else -> f("cashier", "sdkPreheat")
		}

		val requestBody = b(holder, externalInfo, json)
		// Carries the head string and body string together; first and second are read back right
		// below.
		val packet = AsyncLoader(4, dataJson, requestBody)
		val headers = d(false, externalInfo)
		// The same entry is read again later to decrypt the reply.
		val key = headers["iSr"] as String?
		val headerBytes = (packet.first as String).toByteArray()
		var bodyBytes = (packet.second as String).toByteArray()
		var gzipped = false
		// If f_2.j throws, the raw body bytes are sent and gzipped stays false, which the second d
		// call passes on.
		try {
			bodyBytes = f_2.j(bodyBytes)
			gzipped = true
		} catch (ignored: Exception) {
		}

		val encodedKey = a
		var byteArrayOutputStream: ByteArrayOutputStream? = null
		var encryptedNonce: ByteArray? = null
		// Encrypts the nonce in chunks of the cipher block size and joins the doFinal outputs. On
		// any failure encryptedNonce is null, so part!! below throws, the catch sets packetBytes
		// to null, and the request is sent with no body.
		try {
			val publicKey: PublicKey = KeyFactory
				.getInstance("RSA")
				.generatePublic(X509EncodedKeySpec(Base64Util.decode(encodedKey)))
			val instance = Cipher.getInstance("RSA/ECB/PKCS1Padding")
			instance.init(Cipher.ENCRYPT_MODE, publicKey)
			val bytes = nonce.toByteArray(charset("UTF-8"))
			val keySize = instance.blockSize
			var offset = 0
			byteArrayOutputStream = ByteArrayOutputStream()
			while (offset < bytes.size) {
				// The last chunk takes only the remaining bytes: 24 bytes with a block size of 16
				// give chunks of 16 and 8.
				val length = if (bytes.size - offset < keySize)
					bytes.size - offset else keySize
				byteArrayOutputStream.write(instance.doFinal(bytes, offset, length))
				offset += keySize
			}
			encryptedNonce = byteArrayOutputStream.toByteArray()
		} catch (t: Exception) {
			encryptedNonce = null
			RecordPrefStore.logError(t)
		} finally {
			try {
				byteArrayOutputStream?.close()
			} catch (ex: IOException) {
				RecordPrefStore.logError(ex)
			}
		}

		// Only the body is encrypted here; the head part goes into the packet as plain bytes.
		val encryptedBody = CryptoUtil.encrypt(nonce, key, bodyBytes)
		// Each part is written as a five-digit length followed by its bytes
		val parts = arrayOf(headerBytes, encryptedNonce, encryptedBody)
		val byteStream = ByteArrayOutputStream()
		val dataOutputStream = DataOutputStream(byteStream)
		var packetBytes: ByteArray? = null
		try {
			for (p in 0..2) {
				val part = parts[p]
				// Example: a 120-byte head is written as the ASCII digits "00120" followed by its
				// 120 bytes.
				dataOutputStream.write(String.format(Locale.US, "%05d", part!!.size).toByteArray())
				dataOutputStream.write(part)
			}
			dataOutputStream.flush()
			packetBytes = byteStream.toByteArray()
		} catch (t: Exception) {
			packetBytes = null
			RecordPrefStore.logError(t)
		} finally {
			try {
				byteStream.close()
			} catch (ignored: Exception) {
				// ignored
			}

			try {
				dataOutputStream.close()
			} catch (ignored: Exception) {
				// ignored
			}
		}

		// These headers tell the server whether the f_2.j step succeeded.
		val requestHeaders = d(gzipped, externalInfo)
		val response =
			HttpClient.execute(context, HttpRequest(url, requestHeaders, packetBytes)) ?: throw RuntimeException("Response is null.")

		// When true, f_2.q is applied to the decrypted reply body.
		val gzipResponse = h(response)

		// receive response

		val responseBytes = response.body
		val responseKey = headers["iSr"] as String?

		var byteArrayInputStream: ByteArrayInputStream? = null
		var responseHead: String? = null
		var responseBody: String? = null
		// Reads the reply in the same framing: five digits for the head length, the head, five
		// digits for the body length, then the encrypted body. A body length of 0 leaves
		// responseBody null. A failure is logged and keeps whatever was read before it.
		try {
			byteArrayInputStream = ByteArrayInputStream(responseBytes)
			val headLengthBytes = ByteArray(5)

			byteArrayInputStream.read(headLengthBytes)
			val headBytes = ByteArray(String(headLengthBytes).toInt())

			byteArrayInputStream.read(headBytes)
			responseHead = String(headBytes)
			val bodyLengthBytes = ByteArray(5)

			byteArrayInputStream.read(bodyLengthBytes)
			val bodyLength = String(bodyLengthBytes).toInt()
			if (bodyLength > 0) {
				val encryptedResponse = ByteArray(bodyLength)

				byteArrayInputStream.read(encryptedResponse)
				val decrypted = CryptoUtil.decrypt(nonce, responseKey, encryptedResponse)
				val plain = if (gzipResponse) f_2.q(decrypted) else decrypted
				responseBody = String(plain)
			}
		} catch (t: Exception) {
			RecordPrefStore.logError(t)
		} finally {
			try {
				byteArrayInputStream?.close()
			} catch (ignored: Exception) {
				// ignored
			}

		}

		// A head with an empty body still gives a result.
		val result: AsyncLoader? = if (responseHead == null && responseBody == null) null else AsyncLoader(
			4,
			responseHead,
			responseBody
		)

		if (result != null) {
			var publicKey: String? = null
			var replay = false
			// The public key is looked up in result.first, which is the reply head.
			val body = result.first as String?
			if (!TextUtils.isEmpty(body)) {
				try {
					val data = JSONObject(body).getJSONObject("data")
					if (data.has("params")) {
						// A non-empty key is stored through SdkEnv.updatePublicKey even when retry
						// is false; only the replay depends on retry.
						publicKey = data.getJSONObject("params").optString("public_key", null)
						if (!TextUtils.isEmpty(publicKey)) {
							SdkEnv.updatePublicKey(publicKey)
							if (retry) {
								replay = true
							}
						}
					}
				} catch (ex: JSONException) {
					RecordPrefStore.logError(ex)
				}
				// The replay's result is returned and the first result is dropped.
				if (replay) {
					// Replay previous request
					return e(holder, context, externalInfo, url, false)
				}
			}
		}

		return result
	}

	companion object {
		/**
		 * Base64 X.509 RSA public key parsed on every call to e; it is a var, so assigning it
		 * changes the key used by later requests.
		 */
		@JvmField
		var a: String = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"

		@JvmField
		var b_3: Boolean = false

		/**
		 * Returns a new RequestConfig built with true and with its parent set to null.
		 */
		@JvmStatic
		fun a(): RequestConfig {
			val config = RequestConfig(true)
			config.setParent(null)
			return config
		}

		/**
		 * Example: f("sdkConfig", "obtain") gives
		 * {"action":{"type":"sdkConfig","method":"obtain"}}, which b merges into the body.
		 */
		@JvmStatic
		@Throws(JSONException::class)
		fun f(type: String, method: String): JSONObject {
			val json = JSONObject()
			val action = JSONObject()
			action.put("type", type)
			action.put("method", method)
			json.put("action", action)
			return json
		}

		/**
		 * Extracts every entry of the zip at zipPath under destDir, creating folders as needed and
		 * overwriting existing files of the same name.
		 */
		@JvmStatic
		@Throws(IOException::class)
		fun g(zipPath: String, destDir: String) {
			val dir = File(destDir)
			// create output directory if it doesn't exist
			if (!dir.exists() && !dir.mkdirs()) {
				throw IOException("Failed to create destination directory: " + destDir)
			}
			FileInputStream(zipPath).use { fis ->
				ZipInputStream(fis).use { zis ->
					var ze = zis.getNextEntry()
					while (ze != null) {
						val fileName = ze.getName()
						val newFile = File(dir, fileName)

						// Rejects any entry whose canonical path is not inside dir, such as
						// "../x"; the added separator also rejects a sibling folder whose name
						// starts with destDir.
						if (!newFile.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator))
							throw IOException("Zip entry is trying to escape the target directory: " + ze.getName())

						if (ze.isDirectory()) {
							if (!newFile.isDirectory && !newFile.mkdirs()) {
								throw IOException("Failed to create directory: " + newFile.absolutePath)
							}
						} else {
							// create missing parent folders
							val parentFile: File = newFile.getParentFile()
							if (!parentFile.isDirectory && !parentFile.mkdirs()) {
								throw IOException("Failed to create parent directory: " + parentFile.absolutePath)
							}
							FileOutputStream(newFile).use { fos ->
								var len: Int
								val buffer = ByteArray(1024)
								// read returns -1 at the end of the current entry, which ends the
								// copy.
								while ((zis.read(buffer).also { len = it }) > 0) {
									fos.write(buffer, 0, len)
								}
							}
						}
						// close this ZipEntry
						zis.closeEntry()
						ze = zis.getNextEntry()
					}
				}
			}
		}

		/**
		 * Joins all msp-gzip values with commas and is true only if the result equals "true"
		 * ignoring case. A missing header leaves null, which toBoolean treats as false; two values
		 * "true" join to "true,true" and also give false.
		 */
		@JvmStatic
		fun h(response: HttpRequest): Boolean {
			var s: String? = null
			val headers: Map<String, List<String>>? = response.headers
			if (headers != null) {
				val values = headers["msp-gzip"] as List<String>?
				if (values != null) {
					s = TextUtils.join(",", values)
				}
			}

			return s.toBoolean()
		}

		/**
		 * Runs block with this scope and the earlier failure. If block throws a different
		 * throwable, both are passed to ReportUtil.addSuppressed before the new one is rethrown.
		 */
		@JvmStatic
		suspend fun Scope.i(
			block: suspend (Scope, Throwable?) -> Unit,
			processingFailure: Throwable?
		) {
			try {
				block(this, processingFailure)
			} catch (e: Throwable) {
				if (processingFailure != null && processingFailure !== e) {
					ReportUtil.addSuppressed(e, processingFailure)
				}
				throw e
			}
		}

		// Message for a position index that lies outside 0..size
		@JvmStatic
		fun j(index: Int, size: Int, desc: String): String {
			// Only builds the message; callers throw it. A negative index is reported before size
			// is checked, and a negative size then throws IllegalArgumentException.
			if (index < 0) {
				return com.bumptech.glide.d.i("%s (%s) must not be negative", desc, index)
			}
			if (size < 0) {
				throw IllegalArgumentException("negative size: $size")
			}
			return com.bumptech.glide.d.i("%s (%s) must not be greater than size (%s)", desc, index, size)
		}

		// Util
		@JvmStatic
		fun k(context: Context?): String {
			// Loads the device info once under the DeviceIdHolder class lock and caches it. With a
			// null context and no cache it stays null, and the fixed fallback string is returned
			// whenever no non-empty id is found.
			var image: DeviceInfo? = null
			synchronized(DeviceIdHolder::class.java) {
				var info = DeviceIdHolder.info
				if (info == null && context != null) {
					info = DeviceIdHolder.load(context)
					DeviceIdHolder.info = info
				}

				image = info
			}

			return if (image != null && !StringUtil.isEmpty(image!!.deviceId))
				image!!.deviceId
			else
				"ffffffffffffffffffffffff"
		}

		// Checks that index is a valid element index for the given size
		@JvmStatic
		fun l(index: Int, size: Int) {
			// Example: index -1 fails with the negative template, while index 5 with size 3 uses
			// the less-than-size template.
			if (index >= 0 && index < size) {
				return
			}
			val message: String
			if (index >= 0) {
				if (size < 0) {
					throw IllegalArgumentException("negative size: $size")
				}
				message = com.bumptech.glide.d.i("%s (%s) must be less than size (%s)", "index", index, size)
			} else {
				message = com.bumptech.glide.d.i("%s (%s) must not be negative", "index", index)
			}
			throw IndexOutOfBoundsException(message)
		}

		// Checks that index is a valid position index for the given size
		@JvmStatic
		fun m(index: Int, size: Int) {
			// Unlike l, index equal to size is allowed, so m(3, 3) passes.
			if (index < 0 || index > size) {
				throw IndexOutOfBoundsException(j(index, size, "index"))
			}
		}

		// Checks that start..end is a valid range within size
		@JvmStatic
		fun n(start: Int, end: Int, size: Int) {
			// The message names the first bad bound: start outside 0..size, then end outside
			// 0..size, else end below start. Example: n(2, 1, 5) reports end below start, and n(2,
			// 9, 5) reports the end index.
			if (start < 0 || end < start || end > size) {
				throw IndexOutOfBoundsException(
					if (start >= 0 && start <= size) {
						if (end >= 0 && end <= size)
							com.bumptech.glide.d.i("end index (%s) must not be less than start index (%s)", end, start)
						else
							j(end, size, "end index")
					} else {
						j(start, size, "start index")
					}
				)
			}
		}

		/**
		 * Creates the coroutine without starting it or applying an interceptor; the caller must
		 * resume the returned continuation.
		 */
		@JvmStatic
		fun <R, T> (suspend R.() -> T).o(receiver: R, completion: Continuation<T>): Continuation<Unit> {
			return createCoroutineUnintercepted(receiver, completion)
		}

		/**
		 * Same size plus containsAll, with a NullPointerException or ClassCastException from
		 * containsAll counted as not equal.
		 */
		@JvmStatic
		fun p(set: Set<Any?>, other: Any?): Boolean {
			if (set === other) {
				return true
			}
			if (other is Set<*>) {
				return try {
					set.size == other.size && set.containsAll(other)
				} catch (e: NullPointerException) {
					false
				} catch (e: ClassCastException) {
					false
				}
			}
			return false
		}

		// Sum of the element hash codes, as Set.hashCode specifies
		@JvmStatic
		fun q(set: Set<*>): Int {
			var hash = 0
			for (element in set) {
				// inv().inv() leaves the value unchanged, and the sum wraps around on Int
				// overflow.
				hash = (hash + (element?.hashCode() ?: 0)).inv().inv()
			}
			return hash
		}

		/**
		 * Wraps the continuation with the interceptor from its context, as kotlin.coroutines
		 * intercepted does.
		 */
		@JvmStatic
		fun <T> Continuation<T>.r(): Continuation<T> {
			return intercepted()
		}

		/**
		 * Each null argument throws NullPointerException with the parameter name before the
		 * SetUnion is built.
		 */
		@JvmStatic
		fun s(set1: SetSource?, set2: Set<*>?): SetUnion {
			if (set1 == null) {
				throw NullPointerException("set1")
			}
			if (set2 == null) {
				throw NullPointerException("set2")
			}
			return SetUnion(set1, set2)
		}

		// Looks at up to 16 code points of the first 64 bytes for control characters
		@JvmStatic
		fun Buffer.t(): Boolean {
			// Copies the prefix without consuming the receiver. An empty buffer gives true; a
			// non-whitespace ISO control code point, or a prefix that ends inside a multibyte
			// sequence and throws EOFException, gives false.
			try {
				val prefix = Buffer()
				val byteCount = if (size > 64L) 64L else size
				copyTo(prefix, 0L, byteCount)
				for (i in 0 until 16) {
					if (prefix.exhausted()) {
						break
					}
					val codePoint = prefix.readUtf8CodePoint()
					if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
						return false
					}
				}
				return true
			} catch (e: EOFException) {
				return false
			}
		}

		/**
		 * Thin wrapper over kotlin lazy with the given thread-safety mode.
		 */
		@JvmStatic
		fun <T> u(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
			return lazy(mode, initializer)
		}

		/**
		 * Uses lazy's default synchronized mode.
		 */
		@JvmStatic
		fun <T> v(initializer: () -> T): Lazy<T> {
			return lazy(initializer)
		}

		// Holds a single value directly and switches to a list once a second one is added
		@JvmStatic
		fun w(current: Any?, element: Any?): Any? {
			// Example: w(null, a) is a, w(a, b) is [a, b], and w([a, b], c) adds c to that same
			// list and returns it.
			if (current == null) {
				return element
			}
			if (current is ArrayList<*>) {
				@Suppress("UNCHECKED_CAST")
				(current as ArrayList<Any?>).add(element)
				return current
			}
			val list = ArrayList<Any?>(4)
			list.add(current)
			list.add(element)
			return list
		}

		/**
		 * NaN throws; values beyond the Int range are clamped, and others are rounded half up by
		 * Math.round, so 2.5 gives 3 and -2.5 gives -2.
		 */
		@JvmStatic
		fun x(value: Double): Int {
			if (value.isNaN()) {
				throw IllegalArgumentException("Cannot round NaN value.")
			}
			return if (value > Int.MAX_VALUE) Int.MAX_VALUE
			else if (value < Int.MIN_VALUE) Int.MIN_VALUE
			else Math.round(value).toInt()
		}
	}
}
