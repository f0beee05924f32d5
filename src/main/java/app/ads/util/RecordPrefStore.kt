@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ads.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.ad.loader.AdSdkInitializer
import config.AdConfig as AdConfigHolder
import app.ads.AdSdkBridge
import com.welveno.android.ad.activity.AdWebViewActivity
import org.koin.core.Koin as Provider
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

object RecordPrefStore {

    @JvmField
    var value: String? = null

    /**
     * 将异常堆栈写入字符串（结果未使用）
     */
    @JvmStatic
    fun logStackTrace(e: Throwable) {
        // Prints the trace into an in-memory writer and swallows anything thrown while doing so,
        // so this call never throws.
        try {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            val err = sw.toString()
        } catch (ignored: Throwable) {
        }
    }

    /**
     * int2byte[]，高位在前
     *
     * @param res int
     * @return 4 字节数组
     */
    @JvmStatic
    fun intToBytes(res: Int): ByteArray {
        // Big-endian: 0x01020304 gives [1, 2, 3, 4]. Negative input still packs correctly because
        // each remainder keeps the low 8 bits that toByte() retains, so -1 gives four 0xFF bytes.
        val targets = ByteArray(4)
        targets[3] = (res % 256).toByte()
        targets[2] = ((res shr 8) % 256).toByte()
        targets[1] = ((res shr 16) % 256).toByte()
        targets[0] = ((res shr 24) % 256).toByte()
        return targets
    }

    /**
     * 等待所有的异步任务
     */
    @JvmStatic
    suspend fun awaitAll(jobs: Array<out Deferred<*>>): Any? {
        // With no jobs an empty list comes back without suspending. Otherwise the library awaitAll
        // returns the results in array order and fails as soon as any job fails.
        if (jobs.isEmpty()) {
            return emptyList<Any?>()
        }
        return kotlinx.coroutines.awaitAll(*jobs)
    }

    /**
     * 不经调度直接执行 [block]；未挂起时完成 [scope] 并返回结果
     */
    @JvmStatic
    fun <T> invokeWithContext(
        scope: ScopeCoroutine<T>,
        receiver: ScopeCoroutine<T>,
        block: suspend ScopeCoroutine<T>.() -> T
    ): Any? {
        // Runs block on the current thread with receiver as its receiver and scope as its
        // completion. An exception thrown before the first suspension is wrapped as an exceptional
        // result instead of propagating.
        val result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }
        // If the block suspended, scope is completed later through its continuation, so the caller
        // only gets the suspension marker.
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // Completes scope once with the immediate result. If child coroutines are still running,
        // completion waits for them and the caller is told to suspend.
        val state = scope.makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        // A failed result is rethrown to the caller. Any other state is unwrapped to the plain
        // value.
        if (state is CompletedExceptionally) {
            throw state.cause
        }
        return state.unboxState()
    }

    /**
     * 挂起后在默认调度器上以 [e] 恢复
     */
    @JvmStatic
    suspend fun suspendAndThrow(e: Exception) {
        // This never returns normally. The lambda always reports suspension, and e is delivered
        // later from a task queued on Dispatchers.Default.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            Dispatchers.Default.dispatch(continuation.context, Runnable {
                continuation.intercepted().resumeWithException(e)
            })
            COROUTINE_SUSPENDED
        }
    }

    @JvmStatic
    fun checkArgument(info: String, cond: Boolean) {
        if (!cond) {
            throw IllegalArgumentException(info)
        }
    }

    @JvmStatic
    fun checkNotNull(arg: Any?) {
        if (arg == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    /**
     * Nulls a[f] through a[t - 1], with t exclusive. If f >= t nothing changes, and indices
     * outside the array throw ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun clearRange(a: Array<in Any?>, f: Int, t: Int) {
        for (i in f until t) {
            a[i] = null
        }
    }

    /**
     * 获取已启动的实例，未启动时抛出异常
     */
    @JvmStatic
    fun current(): Provider {
        // getOrNull gives null until a Koin application has been started. In that case this throws
        // instead of returning null.
        return GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started".toString())
    }

    /**
     * 在指定上下文按指定方式启动指定动作
     *
     * @param c       上下文
     * @param context 启动方式
     * @param data    要启动的内容
     */
    @JvmStatic
    fun openJump(c: Context, context: String, data: String?) {
        // Any mode other than "1", "2" or "3" does nothing.
        when (context) {
            "1" -> {
                val intent = Intent(c, AdWebViewActivity::class.java)
                intent.putExtra("url", data)
                c.startActivity(intent)
            }
            "2" -> {
                if (AdSdkBridge.sharedInstance == null) {
                    AdSdkBridge.sharedInstance = AdSdkBridge()
                }
                try { // 先尝试直接启动应用
                    // In mode "2", data is a package name, and null becomes an empty name. If that
                    // package has a launch intent, it starts in a new task and no store is
                    // involved.
                    val intent: Intent? = c.packageManager.getLaunchIntentForPackage(data ?: "")
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        c.startActivity(intent)
                        return
                    }

                    // oppo、vivo、小米、华为、荣耀渠道跳转到对应的应用商店
                    val channel: String = AdSdkInitializer.getChannelId()
                    val channels: kotlin.collections.Set<String> = hashSetOf("001", "002", "003", "004", "005")
                    val config: AdConfigHolder? = AdSdkInitializer.adConfig
                    // The channel-based store path runs only when a config exists,
                    // marketJumpEnabled is set and the channel is one of the five ids. Its return
                    // skips the brand lookup below.
                    if (config != null && config.marketJumpEnabled && channels.contains(channel)) {
                        // 开关打开且通道一致时
                        if ("001" == channel) { // oppo
                            AdSdkBridge.openMarketOrFallback(c, data, "com.oppo.market")
                        } else if ("002" == channel) { // vivo
                            AdSdkBridge.openMarketOrFallback(c, data, "com.bbk.appstore")
                        } else if ("003" == channel) { // 小米
                            AdSdkBridge.openMarketOrFallback(c, data, "com.xiaomi.market")
                        } else if ("004" == channel) { // 华为
                            AdSdkBridge.openMarketOrFallback(c, data, "com.huawei.appmarket")
                        } else if ("005" == channel) { // 荣耀
                            AdSdkBridge.openMarketOrFallback(c, data, "com.hihonor.appmarket")
                        }
                        return
                    }

                    // 开关关闭或渠道不匹配时，按 Build.BRAND 选择应用商店
                    val brand: String = Build.BRAND.uppercase(Locale.getDefault())
                    if (TextUtils.isEmpty(brand)) {
                        Log.e("MarketUtils", "没有读取到手机厂商~~")
                        Toast.makeText(c, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val market = AdSdkBridge.getMarketPackage(brand)
                    // An empty result means no store matched this brand. The general stores below
                    // are then checked in order, and the first one installed is used.
                    if (market.isEmpty()) {
                        // 找不到对应商店时，尝试通用应用商店（百度手机助手、应用宝）
                        if (AdSdkBridge.isPackageInstalled(c, "com.baidu.appsearch")) {
                            AdSdkBridge.openMarketOrFallback(c, data, "com.baidu.appsearch")
                        } else if (AdSdkBridge.isPackageInstalled(c, "com.tencent.android.qqdownloader")) {
                            AdSdkBridge.openMarketOrFallback(c, data, "com.tencent.android.qqdownloader")
                        } else { // 都未安装时仍以空包名跳转
                            AdSdkBridge.openMarketOrFallback(c, data, market)
                        }
                    } else {
                        AdSdkBridge.openMarketOrFallback(c, data, market)
                    }
                } catch (e: ActivityNotFoundException) { // 应用市场不存在
                    Log.e("MarketUtils", "要跳转的应用市场不存在!")
                    Toast.makeText(
                        c, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT
                    ).show()
                } catch (e: java.lang.Exception) {
                    Log.e("MarketUtils", "其他错误：" + e.message)
                    Toast.makeText(
                        c, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT
                    ).show()
                }
            }
            "3" -> {
                val uri = "hap://app/$data"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(uri)
                // Only a missing handler is caught here. Any other exception from startActivity
                // reaches the caller.
                try {
                    c.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(c, "跳转失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
