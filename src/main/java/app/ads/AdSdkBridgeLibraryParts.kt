/*
 * Gathers many callback roles in one class: console logging, GIF data encoding and transcoding to
 * raw bytes, a media retriever data source, lifecycle start hooks, and two report calls through a
 * shared ReportClient. Most overrides are empty and do nothing. Both report methods read the
 * companion's reportClient, so it must be set before either runs. requestDataReport blocks its
 * calling thread while a worker thread fills ReportClient.lastResult. getNetworkType is static and
 * maps the active connection to an int.
 */
package app.ads

/*
 * Members of the R8-merged AdSdkBridge that belong to libraries and can't link here, moved out of
 * AdSdkBridge.kt verbatim: Glide's GIF encoder/transcoder, media-retriever initializer and lifecycle
 * hooks (com.bumptech.glide internals under made-up names), java.util.logging and digest hooks, the
 * Alipay security SDK's log-collect and data-report client (security.ReportClient,
 * com.alipay.tscenter.*) and its network-type lookup (R8-renamed androidx.room.util.a_2, enums.Ordinals).
 * The class line is the merged one as it stood. No app code calls these members. This file is outside
 * the build (README list).
 */

import ads.AdError
import ads.AdLoaded
import app.ad.loader.AdLoader
import ads.AdViewAction
import ads.PrivacyCallback
import ads.ToastHelper
import adcore.AdLog
import adcore.NetworkMonitor
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import arrays.ArraySlice
import bytes.ByteBufferUtils
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.repository.model.VideoBean
import configs.Config
import consumers.ResultConsumer
import device.ReportOutcome
import device.ReportParams
import engine.LoadedResource
import enums.Ordinals
import events.EventCallback
import executors.Shutdownable
import factories.Factory
import gif.FrameDecoder
import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.HashMap
import java.util.logging.Level
import kotlin.system.exitProcess
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import lifecycle.Monitor
import lifecycle.TreeNode
import loading.Encoder
import loading.LoadOptions
import loading.ResourceEncoder
import logging.LevelLogger
import media.ByteArrayResource
import media.MediaInitializer
import memory.TrimCallback
import menus.MenuCallback
import menus.MenuModel
import network.NetworkUtil
import org.json.JSONException
import org.json.JSONObject
import platform.PlatformLogger
import repository.Repositories
import results.Failure
import results.Success
import app.reward.LocalRewardAd
import ks.adapter.TaskRunnable
import security.ReportClient
import signals.Signal
import transcode.Transcoder

class AdSdkBridge(i: Int) : Shutdownable, TrimCallback, MenuCallback, MediaInitializer, PrivacyCallback, Encoder, LevelLogger, Transcoder, TreeNode, Signal, Lifecycle,
    ResourceEncoder, ResultConsumer, EventHook, EventCallback, Monitor {
    override fun onStop(listener: LifecycleListener?) {
    }

    /**
     * Writes to standard output rather than android.util.Log, as "[level] message", for example
     * "[WARNING] retry".
     */
    override fun logMessage(level: Level?, message: String?) {
        println("[$level] $message")

    }

    override fun setRetrieverFileDescriptor(
        retriever: MediaMetadataRetriever,
        affiliation: Any
    ) {
        // The affiliation must be a ParcelFileDescriptor; anything else throws ClassCastException
        // before the retriever is touched.
        retriever.setDataSource((affiliation as ParcelFileDescriptor).fileDescriptor)
    }

    override fun onResult(result: Any?) {
    }

    override fun getEncodeType(options: LoadOptions?): Int {
        return 1
    }

    override fun notifyStart(listener: LifecycleListener) {
        // Starts the listener at once, on the caller's thread, with no stored state checked.
        listener.onStart()
    }

    override fun onDestroy() {
    }

    override fun onDigestUpdate(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {
    }

    override fun logWithStack(
        level: Level,
        message: String,
        throwable: Throwable
    ) {
        // Uses the same "[level] message" form as logMessage, followed by the throwable's stack
        // trace on the same stream.
        val writer: PrintStream = System.out
        writer.println("[$level] $message")
        throwable.printStackTrace(writer)
    }

    /**
     * Returns true once the GIF's raw frame data is written to the file. It returns false on
     * IOException, which is logged only when the "GifEncoder" tag allows WARN.
     */
    override fun encodeGifToFile(data: Any?, file: File, options: LoadOptions?): Boolean {
        val drawable = (data as LoadedResource).get() as GifDrawable
        return try {
            ByteBufferUtils.writeToFile(
                (drawable.a.a.a as FrameDecoder).rawData.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", android.util.Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    /**
     * Produces the GIF's undecoded bytes as a ByteArrayResource; the options are not read.
     */
    override fun transcode(
        resource: LoadedResource,
        options: LoadOptions?
    ): LoadedResource {
        val buffer: ByteBuffer = ((resource.get() as GifDrawable).a.a.a as FrameDecoder).rawData.asReadOnlyBuffer()
        // Only a writable array-backed buffer exposes its backing array directly
        val slice: ArraySlice?
        if (!buffer.isReadOnly && buffer.hasArray()) {
            val array = buffer.array()
            val arrayOffset = buffer.arrayOffset()
            val limit = buffer.limit()
            slice = ArraySlice()
            slice.data = array
            slice.offset = arrayOffset
            slice.limit = limit
        } else {
            slice = null
        }
        val bytes: ByteArray
        // The backing array is handed over without copying only when it covers exactly offset 0 to
        // its full size. Otherwise the copy branch runs.
        if (slice != null && slice.offset == 0 && slice.limit == (slice.data as ByteArray).size) {
            bytes = buffer.array()
        } else {
            // Reads from a separate read-only view rewound to 0, so limit bytes are copied; for
            // example, a limit of 1024 gives a 1024-byte array.
            val copy = buffer.asReadOnlyBuffer()
            bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
        }
        return ByteArrayResource(bytes)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    @Throws(JSONException::class)
    fun isLogCollectSuccess(str: String?): Boolean {
        // Throws NullPointerException if the companion's reportClient was never set.
        val client = reportClient!!
        if (!com.bumptech.glide.f_2.g(str)) {
            val service: BugTrackMessageService? = client.bugTrackService
            if (service != null) {
                var resultJson: String? = null
                try {
                    // Any throwable from the service is swallowed, which leaves resultJson null.
                    resultJson = service.logCollect(com.bumptech.glide.f_2.y(str))
                } catch (e: Throwable) {
                }
                if (!com.bumptech.glide.f_2.g(resultJson)) {
                    // A missing "success" key raises JSONException, which the declared throws
                    // passes on. A non-boolean value fails the cast.
                    return JSONObject(resultJson).get("success") as Boolean
                }
            }
        }
        return false
    }

    override fun log(message: String) {
        PlatformLogger.instance.log(message)
    }

    override fun onEventCode(eventCode: Int) {
    }


    @Throws(InterruptedException::class)
    fun requestDataReport(params: ReportParams?): ReportOutcome? {
        var dataReportRequest: DataReportRequest? = DataReportRequest()
        // With null params no request is built, so the result stays null and the method returns
        // null.
        if (params == null) {
            dataReportRequest = null
        } else {
            dataReportRequest.os = params.os
            dataReportRequest.rpcVersion = params.rpcVersion
            dataReportRequest.bizType = "1"
            dataReportRequest.bizData = HashMap()
            dataReportRequest.bizData.put("apdid", params.apdid)
            dataReportRequest.bizData.put("apdidToken", params.apdidToken)
            dataReportRequest.bizData.put("umidToken", params.umidToken)
            dataReportRequest.bizData.put("dynamicKey", params.dynamicKey)
            dataReportRequest.deviceData = params.deviceData
        }
        val client = reportClient!!
        val dataReportResult: DataReportResult? = if (dataReportRequest == null) {
            null
        } else {
            if (client.reportService != null) {
                // Clearing the shared result first keeps the loop below from taking an earlier
                // call's answer as this one's.
                ReportClient.lastResult = null
                Thread(TaskRunnable(13, client, dataReportRequest)).start()
                // Poll for the background result for up to five minutes
                var i: Int = 300000
                // The budget starts at 300000 and drops by 50 per 50 ms sleep, so the loop ends on
                // a result or after about 6000 sleeps.
                while (ReportClient.lastResult == null && i >= 0) {
                    Thread.sleep(50)
                    i -= 50
                }
            }
            // When there is no report service, no thread starts and whatever lastResult already
            // holds is used.
            ReportClient.lastResult
        }
        // These defaults matter only when a result exists, because otherwise null is returned
        // below.
        val outcome = ReportOutcome()
        outcome.success = false
        outcome.resultCode = ""
        outcome.apseDegrade = ""
        if (dataReportResult != null) {
            outcome.success = dataReportResult.success
            outcome.resultCode = dataReportResult.resultCode
            val resultData = dataReportResult.resultData
            if (resultData != null) {
                outcome.apdid = resultData["apdid"]
                outcome.apdidToken = resultData["apdidToken"]
                outcome.dynamicKey = resultData["dynamicKey"]
                outcome.timeInterval = resultData["timeInterval"]
                outcome.webrtcUrl = resultData["webrtcUrl"]
                outcome.extra = ""
                val str: String? = resultData["drmSwitch"]
                // For example, "abc" sets drmSwitchFirst to "a" and drmSwitchThird to "c". "ab"
                // sets only the first, and the third keeps its default.
                if (com.bumptech.glide.f_2.n(str)) {
                    if (str!!.length >= 1) {
                        outcome.drmSwitchFirst = "" + str[0]
                    }
                    if (str.length >= 3) {
                        outcome.drmSwitchThird = "" + str[2]
                    }
                }
                // Without this key, apseDegrade keeps the empty string set above.
                if (resultData.containsKey("apse_degrade")) {
                    outcome.apseDegrade = resultData["apse_degrade"]
                }
            }
            // Returned whenever a result arrived, even with no resultData. In that case only
            // success and resultCode are filled.
            return outcome
        }
        return null
    }

    override fun shutdown() {
    }

    /**
     * Both secondary constructors discard their arguments and delegate with 0.
     */
    constructor(model: MenuModel) : this(0)
    constructor(factory: Factory, config: Config) : this(0)
    companion object {
        // Shared by isLogCollectSuccess and requestDataReport; both dereference it with !!.
        @JvmField
        var reportClient: ReportClient? = null

        @JvmStatic
        fun getNetworkType(context: Context?): Int {
            // 16 is the answer for no active connection, a type other than 0 or 1, any exception,
            // or a type-0 subtype with no match.
            var networkType = 16
            try {
                val networkInfo: NetworkInfo? = NetworkUtil.getActiveInfo(context)
                if (networkInfo != null && networkInfo.type == 0) {
                    val subtype: Int = networkInfo.subtype
                    // Takes the first entry for which a_2.b(type) equals the subtype and stops at
                    // the first match.
                    for (type in Ordinals.values(16)) {
                        if (androidx.room.util.a_2.b(type) == subtype) {
                            networkType = type
                            break
                        }
                    }
                    return networkType
                }
                if (networkInfo != null && networkInfo.type == 1) {
                    // Type 1 is answered with 1 directly and never reaches the subtype scan.
                    return 1
                }
            } catch (e: Exception) {
            }
            return 16
        }

    }
}
