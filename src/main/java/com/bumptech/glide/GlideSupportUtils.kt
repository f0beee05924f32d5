/*
 * Gathers helpers that assemble image-loading registrations, pick a brand-keyed device config,
 * read hidden system properties through reflection, snapshot battery state, format messages
 * leniently and pass exceptions around as values. buildRegistry is the longest path. It reads a
 * bitmap pool, an array pool and the application context from its components argument, builds
 * decoders and loaders that reuse those same instances, and adds them to a new m_2 in a fixed
 * order. getDeviceSpecificConfig falls back to getSystemProperty when no brand matches. toFailure,
 * unwrapFailure and throwIfFailed share FailureResult, so a failure can be carried as a value and
 * rethrown later.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import ks.adapter.MediationAdapter
import app.ads.AdSdkBridge
import com.bumptech.glide.gifdecoder.GifDecoder as GifData
import battery.BatteryInfo
import bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser as ComponentLoader
import com.bumptech.glide.load.resource.bitmap.Downsampler
import bitmap.DownsamplerDecoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder as GifFrameDecoder
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser as HardwareDecoder
import bitmap.PassthroughDecoder
import bitmap.VideoBitmapDecoder
import bitmap.VideoDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.ResourceDecoder
import device.DeviceConfig
import drawable.AnimationDecoderFactory
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder as ContextDrawableDecoder
import app.transcode.MultiModeEncoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder as GifDecoder
import app.gif.GifStreamDecoder
import identifier.IdentifierClient
import loader.AsyncLoader
import logging.LogSink
import model.AssetLoader
import model.ContentLoader
import model.PassthroughTranscoder
import com.bumptech.glide.load.model.GlideUrl as RawResource
import model.ResourceLoader
import app.payload.PayloadBuilder
import app.identifier.Provider
import result.FailureResult
import state.RequestState
import support.FailureWrapper
import support.SimplePool
import transcode.DrawableTranscoder
import uri.ScopedUriLoader
import vendor.FlagConfig
import vendor.IntConfig
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.Properties
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.roundToLong

/**
 * Mutable top-level holder that starts as null, so any reader has to handle the unset case.
 */
var cachedInstance: AsyncLoader? = null

/**
 * Each call builds a new SimplePool with a null argument, so no pool is shared between callers.
 */
fun createDefaultPool(): SimplePool = SimplePool(null)

// Picks a vendor-specific config from the device brand, falling back to EMUI system properties.
fun getDeviceSpecificConfig(): DeviceConfig? {
    // A null or empty brand returns null before any matching, so neither a config nor a property
    // lookup happens.
    val brand = Build.BRAND
    if (TextUtils.isEmpty(brand)) return null
    return when {
        // Matching ignores case and the first matching branch wins. For example, BRAND "HONOR"
        // yields RequestState(24), the same result as "huawei".
        brand.equals("huawei", ignoreCase = true) ||
        brand.equals("honor", ignoreCase = true) ||
        brand.equals("华为", ignoreCase = true) -> RequestState(24)
        brand.equals("xiaomi", ignoreCase = true) ||
        brand.equals("redmi", ignoreCase = true) ||
        brand.equals("meitu", ignoreCase = true) ||
        brand.equals("小米", ignoreCase = true) ||
        brand.equals("blackshark", ignoreCase = true) -> RequestState(29)
        brand.equals("vivo", ignoreCase = true) -> RequestState(28)
        brand.equals("oppo", ignoreCase = true) ||
        brand.equals("oneplus", ignoreCase = true) ||
        brand.equals("realme", ignoreCase = true) -> FlagConfig().also { it.enabled = false }
        brand.equals("lenovo", ignoreCase = true) ||
        brand.equals("zuk", ignoreCase = true) -> IntConfig(0)
        brand.equals("nubia", ignoreCase = true) -> RequestState(26)
        brand.equals("samsung", ignoreCase = true) -> RequestState(27)
        else -> {
            // When no brand matches, a non-empty value in either of these two system properties
            // still gives RequestState(24). This check runs before the meizu test, so a device
            // reporting both is treated as the first case.
            val emuiVersion = getSystemProperty("ro.build.version.emui")
            val hwPlatformVersion = getSystemProperty("hw_sc.build.platform.version")
            if (!TextUtils.isEmpty(emuiVersion) || !TextUtils.isEmpty(hwPlatformVersion)) RequestState(24)
            else if (brand.equals("meizu", ignoreCase = true) ||
                brand.equals("mblu", ignoreCase = true)) RequestState(25)
            else null
        }
    }
}

/**
 * Reads android.os.SystemProperties.get(String) through reflection, because that class is not part
 * of the public SDK. Any Throwable is swallowed and the initial empty string is returned, while a
 * null from invoke is passed through as null.
 */
fun getSystemProperty(propName: String): String? {
    var line: String? = ""
    try {
        val spClazz = Class.forName("android.os.SystemProperties")
        val method = spClazz.getDeclaredMethod("get", String::class.java)
        line = method.invoke(null, propName) as String?
    } catch (e: Throwable) {
    }
    return line
}

/**
 * Splits on every '=', drops trailing empty pieces and returns only the second piece, with all
 * double quotes removed. For example, key="abc" gives abc and a=b=c gives b. Both key= and text
 * with no '=' give null, because only one piece remains.
 */
fun parsePropertyValue(property: String): String? {
    val array = property.split("=").dropLastWhile { it.isEmpty() }
    var value: String? = null
    if (array.size > 1) {
        value = array[1]
        if (value.contains("\"")) {
            value = value.replace("\"", "")
        }
    }
    return value
}

/**
 * Holds no state of its own; each method works from its arguments and platform APIs.
 */
object GlideSupportUtils {

    /**
     * Zero or a negative value throws IllegalArgumentException with the value in the message; 1 is
     * the smallest value accepted.
     */
    fun requirePositiveParallelism(parallelism: Int) {
        require(parallelism >= 1) {
            "Expected positive parallelism level, but got $parallelism"
        }
    }

    // Registers the default encoders, decoders, model loaders and transcoders.
    fun buildRegistry(components: b, glideModules: List<*>): m_2 {
        // Every decoder below receives these same pool instances, so pooled memory is shared
        // across all registrations.
        val bitmapPool = components.b
        val glideContext = components.d_3
        val context = glideContext.applicationContext
        // Read only for the containsKey test further down, which chooses the Bitmap decoder
        // variants.
        val registry = glideContext.h

        // A new object is built on every call, filled in the order written below and returned at
        // the end.
        val options = m_2()

        val componentLoader = ComponentLoader()
        // The entry list is only changed while holding its lock, so another thread that locks the
        // same list never sees a half-finished add.
        synchronized(options.g) { options.g.entries.add(componentLoader) }

        // The second header parser is added only on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val hardwareDecoder = HardwareDecoder()
            synchronized(options.g) { options.g.entries.add(hardwareDecoder) }
        }

        val resources = context.resources
        // Called after both parser additions, so the decoders built next receive whatever it
        // returns with those parsers already in place.
        val imageHeaderParsers = options.e()
        val arrayPool = components.e

        val mediaMetadataRetriever = GifDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
        val videoBitmapDecoder = VideoBitmapDecoder(bitmapPool, AdSdkBridge())
        val byteBufferBitmapDecoder = Downsampler(options.e(), resources.displayMetrics, bitmapPool, arrayPool)
        val bitmapDecoder: ResourceDecoder
        val byteBufferDecoder: ResourceDecoder

        // On API 28 and above, when the context map has a key for c, both Bitmap decoders are
        // VideoDecoder variants. Otherwise both wrap the Downsampler built above, in modes 0 and
        // 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            registry.a.containsKey(c::class.java)
        ) {
            byteBufferDecoder = VideoDecoder(1)
            bitmapDecoder = VideoDecoder(0)
        } else {
            bitmapDecoder = DownsamplerDecoder(byteBufferBitmapDecoder, 0)
            byteBufferDecoder = BitmapDrawableDecoder(2, byteBufferBitmapDecoder, arrayPool)
        }

        // On API 28 and above, animation decoders for InputStream and ByteBuffer are passed in
        // before any Bitmap decoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            options.d(
                AnimationDecoderFactory(AsyncLoader(16, imageHeaderParsers, arrayPool), 1),
                InputStream::class.java,
                Drawable::class.java,
                "Animation"
            )
            options.d(
                AnimationDecoderFactory(AsyncLoader(16, imageHeaderParsers, arrayPool), 0),
                ByteBuffer::class.java,
                Drawable::class.java,
                "Animation"
            )
        }

        val contextDrawableDecoder = ContextDrawableDecoder(context)
        val streamLoader = ResourceLoader(resources, 2)
        val uriLoader = ResourceLoader(resources, 3)
        val resourceLoaderPfd = ResourceLoader(resources, 1)
        val resourceLoaderAfd = ResourceLoader(resources, 0)

        val bitmapEncoder = BitmapEncoder(arrayPool)
        val buffer6DrawableTranscoder = MultiModeEncoder()
        val adSdkBridge = AdSdkBridge()

        val contentResolver = context.contentResolver

        options.b(ByteBuffer::class.java, RequestState(17))
        options.b(InputStream::class.java, MediationAdapter(arrayPool, 24))
        // The decoders chosen above are used here, so every later wrapper that takes them follows
        // the same branch.
        options.d(bitmapDecoder, ByteBuffer::class.java, Bitmap::class.java, "Bitmap")
        options.d(byteBufferDecoder, InputStream::class.java, Bitmap::class.java, "Bitmap")

        // Under Robolectric, Build.FINGERPRINT is "robolectric", so this ParcelFileDescriptor
        // decoder and one later h_2 entry are skipped in that test runtime.
        if ("robolectric" != Build.FINGERPRINT) {
            options.d(
                DownsamplerDecoder(byteBufferBitmapDecoder, 1),
                ParcelFileDescriptor::class.java,
                Bitmap::class.java,
                "Bitmap"
            )
        }

        options.d(videoBitmapDecoder, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
        options.d(
            VideoBitmapDecoder(bitmapPool, RequestState()),
            AssetFileDescriptor::class.java,
            Bitmap::class.java,
            "Bitmap"
        )
        options.a(Bitmap::class.java, Bitmap::class.java, PassthroughTranscoder.INSTANCE)
        options.d(PassthroughDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
        options.c(Bitmap::class.java, bitmapEncoder)

        // Each BitmapDrawable decoder wraps the Bitmap decoder for the same source type, so both
        // outputs go through one decoding path.
        options.d(BitmapDrawableDecoder(resources, bitmapDecoder), ByteBuffer::class.java, BitmapDrawable::class.java, "BitmapDrawable")
        options.d(BitmapDrawableDecoder(resources, byteBufferDecoder), InputStream::class.java, BitmapDrawable::class.java, "BitmapDrawable")
        options.d(BitmapDrawableDecoder(resources, videoBitmapDecoder), ParcelFileDescriptor::class.java, BitmapDrawable::class.java, "BitmapDrawable")
        options.c(BitmapDrawable::class.java, AsyncLoader(14, bitmapPool, bitmapEncoder))
        // A single GifDecoder instance serves ByteBuffer input directly and is wrapped by
        // GifStreamDecoder for InputStream input.
        options.d(GifStreamDecoder(imageHeaderParsers, mediaMetadataRetriever, arrayPool), InputStream::class.java, GifDrawable::class.java, "Animation")
        options.d(mediaMetadataRetriever, ByteBuffer::class.java, GifDrawable::class.java, "Animation")
        options.c(GifDrawable::class.java, AdSdkBridge())
        options.a(GifData::class.java, GifData::class.java, PassthroughTranscoder.INSTANCE)
        options.d(GifFrameDecoder(bitmapPool), GifData::class.java, Bitmap::class.java, "Bitmap")
        options.d(contextDrawableDecoder, Uri::class.java, Drawable::class.java, "legacy_append")
        options.d(BitmapDrawableDecoder(1, contextDrawableDecoder, bitmapPool), Uri::class.java, Bitmap::class.java, "legacy_append")
        options.h(com.bumptech.glide.load.data.h_2(2))
        options.a(File::class.java, ByteBuffer::class.java, RequestState(18))
        options.a(File::class.java, InputStream::class.java, PayloadBuilder(1))
        options.d(PassthroughDecoder(2), File::class.java, File::class.java, "legacy_append")
        options.a(File::class.java, ParcelFileDescriptor::class.java, PayloadBuilder(0))
        options.a(File::class.java, File::class.java, PassthroughTranscoder.INSTANCE)
        options.h(com.bumptech.glide.load.data.m_2(arrayPool))

        if ("robolectric" != Build.FINGERPRINT) {
            options.h(com.bumptech.glide.load.data.h_2(1))
        }

        // Resource ids are registered for both the primitive int class and java.lang.Integer, so a
        // boxed and an unboxed id both match. Each such pair shares one loader instance.
        options.a(Int::class.javaPrimitiveType!!, InputStream::class.java, streamLoader)
        options.a(Int::class.javaPrimitiveType!!, ParcelFileDescriptor::class.java, resourceLoaderPfd)
        options.a(Int::class.javaObjectType, InputStream::class.java, streamLoader)
        options.a(Int::class.javaObjectType, ParcelFileDescriptor::class.java, resourceLoaderPfd)
        options.a(Int::class.javaObjectType, Uri::class.java, uriLoader)
        options.a(Int::class.javaPrimitiveType!!, AssetFileDescriptor::class.java, resourceLoaderAfd)
        options.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceLoaderAfd)
        options.a(Int::class.javaPrimitiveType!!, Uri::class.java, uriLoader)
        options.a(String::class.java, InputStream::class.java, MediationAdapter(22))
        options.a(Uri::class.java, InputStream::class.java, MediationAdapter(22))
        options.a(String::class.java, InputStream::class.java, RequestState(23))
        options.a(String::class.java, ParcelFileDescriptor::class.java, RequestState(22))
        options.a(String::class.java, AssetFileDescriptor::class.java, RequestState(21))
        options.a(Uri::class.java, InputStream::class.java, AssetLoader(context.assets, 1))
        options.a(Uri::class.java, AssetFileDescriptor::class.java, AssetLoader(context.assets, 0))
        options.a(Uri::class.java, InputStream::class.java, IdentifierClient(context, 3))
        options.a(Uri::class.java, InputStream::class.java, IdentifierClient(context, 4))

        // The ScopedUriLoader pair is added only on API 29 and above, and it comes before the
        // ContentResolver-based loaders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            options.a(Uri::class.java, InputStream::class.java, ScopedUriLoader(context, 1))
            options.a(Uri::class.java, ParcelFileDescriptor::class.java, ScopedUriLoader(context, 0))
        }

        options.a(Uri::class.java, InputStream::class.java, ContentLoader(contentResolver, 2))
        options.a(Uri::class.java, ParcelFileDescriptor::class.java, ContentLoader(contentResolver, 1))
        options.a(Uri::class.java, AssetFileDescriptor::class.java, ContentLoader(contentResolver, 0))
        options.a(Uri::class.java, InputStream::class.java, RequestState(24))
        options.a(URL::class.java, InputStream::class.java, RequestState(25))
        options.a(Uri::class.java, File::class.java, IdentifierClient(context, 2))
        options.a(RawResource::class.java, InputStream::class.java, MediationAdapter(25))
        options.a(ByteArray::class.java, ByteBuffer::class.java, RequestState(15))
        options.a(ByteArray::class.java, InputStream::class.java, RequestState(16))
        options.a(Uri::class.java, Uri::class.java, PassthroughTranscoder.INSTANCE)
        options.a(Drawable::class.java, Drawable::class.java, PassthroughTranscoder.INSTANCE)
        options.d(PassthroughDecoder(1), Drawable::class.java, Drawable::class.java, "legacy_append")
        options.i(Bitmap::class.java, BitmapDrawable::class.java, ResourceLoader(resources))
        options.i(Bitmap::class.java, ByteArray::class.java, buffer6DrawableTranscoder)
        options.i(
            Drawable::class.java,
            ByteArray::class.java,
            DrawableTranscoder(4, bitmapPool, buffer6DrawableTranscoder, adSdkBridge)
        )
        options.i(GifDrawable::class.java, ByteArray::class.java, adSdkBridge)

        // A third VideoBitmapDecoder, built with RequestState(28), is added for ByteBuffer sources
        // together with its BitmapDrawable wrapper, both under "legacy_append".
        val videoBitmapDecoder2 = VideoBitmapDecoder(bitmapPool, RequestState(28))
        options.d(videoBitmapDecoder2, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
        options.d(BitmapDrawableDecoder(resources, videoBitmapDecoder2), ByteBuffer::class.java, BitmapDrawable::class.java, "legacy_append")

        for (glideModule in glideModules) {
            androidx.room.util.a_2.w(glideModule)
            throw NullPointerException()
        }

        return options
    }

    /**
     * Lets an exception travel as a value; throwIfFailed rethrows it and unwrapFailure produces it
     * from a FailureWrapper.
     */
    fun toFailure(exception: Throwable): FailureResult = FailureResult(exception)

    fun getBatteryInfo(context: Context): BatteryInfo {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns the last
        // battery intent without subscribing to updates.
        val batteryStatus = context.registerReceiver(null, ifilter)
        // With no sticky intent, a fixed result is returned: not charging, plug -1, level 0.0,
        // health 2, empty technology, capacity 0.0 and voltage 0.
        if (batteryStatus == null) {
            return BatteryInfo(false, -1, 0.0, 2, "", 0.0, 0)
        }
        val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A FULL status counts as charging, the same as CHARGING. A missing status (-1) gives
        // false.
        val isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING) ||
                (status == BatteryManager.BATTERY_STATUS_FULL)
        // Missing plug, health and voltage extras come back as -1.
        val chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        val health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
        val voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
        var capacity = -1.0
        try {
            // Design capacity is read from PowerProfile through reflection. Any Exception prints
            // its stack trace and leaves capacity at -1.0.
            capacity = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java).newInstance(context)
                .let {
                    Class.forName("com.android.internal.os.PowerProfile")
                        .getMethod("getAveragePower", String::class.java)
                        .invoke(it, "battery.capacity") as Double
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        var out = 0.0
        // Example: level 45 and scale 60 give 75.0, while level 1 and scale 3 give 33.333… and are
        // rounded to 33.33. If either extra is missing, the result stays 0.0.
        if (level != -1 && scale != -1) {
            // The division is done in Float and only then widened to Double, so the percentage
            // carries float precision before it is rounded.
            out = level / scale.toFloat() * 100.0
            try {
                // Rounds to two decimals; a NaN percentage is kept as it is
                out = (out * 100.0).roundToLong() / 100.0
            } catch (e: Exception) {
            }
        }
        // A missing technology extra becomes an empty string, so BatteryInfo never receives null
        // here.
        val techStr = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""
        return BatteryInfo(isCharging, chargePlug, out, health, techStr, capacity, voltage)
    }

    fun lenientFormat(template: String, vararg args: Any?): String {
        // Every argument is turned into text before any template work. If its toString throws, the
        // text becomes a marker with the class name and identity hash, and a warning is logged
        // under the Strings logger name.
        val toString = args.indices.map { i ->
            try {
                "${args[i]}"
            } catch (e: Exception) {
                // The catch can only be reached for a non-null argument, because a null
                // interpolates to "null" without throwing, so the !! holds.
                val obj = args[i]!!
                val objectToString = "${obj.javaClass.name}@${Integer.toHexString(System.identityHashCode(obj))}"
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
        // The initial capacity allows 16 characters per argument on top of the template length.
        val sb = StringBuilder(template.length + toString.size * 16)
        var templateStart = 0
        var i = 0
        while (i < toString.size) {
            // Only the literal "%s" is replaced; any other percent sequence stays as written.
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            sb.append(template, templateStart, placeholderStart)
            sb.append(toString[i])
            templateStart = placeholderStart + 2
            i++
        }
        // The template text after the last used placeholder is copied as it is, including any
        // unused "%s" when there are fewer arguments than placeholders.
        sb.append(template, templateStart, template.length)
        // Arguments left over after the placeholders run out are appended in brackets. For
        // example, template "a %s" with 1, 2, 3 gives "a 1 [2, 3]".
        if (i < toString.size) {
            sb.append(" [")
            sb.append(toString[i])
            i++
            while (i < toString.size) {
                sb.append(", ")
                sb.append(toString[i])
                i++
            }
            sb.append(']')
        }
        return sb.toString()
    }

    /**
     * A FailureWrapper becomes a FailureResult with the same exception; any other value, including
     * null, is returned unchanged.
     */
    fun unwrapFailure(value: Any?): Any? {
        return if (value is FailureWrapper) toFailure(value.exception) else value
    }

    /**
     * Logs the entry count through the provider's connection, then writes each key and value as
     * strings into asyncLoader.values, overwriting any existing key. If provider, connection or
     * values is of another type, the casts throw ClassCastException before anything is copied.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadProperties(asyncLoader: AsyncLoader, properties: Properties) {
        ((asyncLoader.provider as Provider).connection as LogSink).log("load ${properties.size} properties")
        // toMap copies the entries first, so the loop works on a snapshot of the properties.
        for ((key, value) in properties.toMap()) {
            (asyncLoader.values as MutableMap<String, String>)[key.toString()] = value.toString()
        }
    }

    /**
     * A FailureResult rethrows its stored exception; any other value, including null, returns
     * normally.
     */
    fun throwIfFailed(value: Any?) {
        if (value is FailureResult) throw value.exception
    }
}
