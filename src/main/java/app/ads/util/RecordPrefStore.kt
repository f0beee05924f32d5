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
import app.ad.loader.AdLoadAction
import app.ad.loader.AdSdkInitializer
import app.ad.ui.AdConfigHolder
import app.ads.AdSdkBridge
import com.bykv.vk.openvk.api.proto.Bridge
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import com.welveno.android.ad.activity.AdWebViewActivity
import common.LogSwitch
import common.SharedPrefUtil
import config.ConfigManager
import app.identifier.Provider
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import media.ByteHelper
import record.RecordCache
import registry.ProviderRegistry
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
     * 删除配置文件
     *
     * @param code 要删除的配置code
     * @return 空字符串；检查通过但文件未删除时为 null
     */
    @JvmStatic
    fun deleteSystemConfigFile(code: String): String? {
        try { // 清除Java可用的系统配置
            System.clearProperty(code)
        } catch (e: Throwable) { // ignore
        }
        var result: String? = ""
        if (com.bumptech.glide.f_2.g("")) {
            val fileName: String = ".SystemConfig" + File.separator + code
            try {
                if (AppUtil.isStorageAvailable()) {
                    val path = Environment.getExternalStorageDirectory().absolutePath
                    val profile = File(path, fileName)
                    if (profile.exists()) {
                        profile.delete()
                        return result
                    }
                }
            } catch (ignored: Exception) {
            }
            result = null
        }
        return result
    }

    @JvmStatic
    fun logFormatted(a: String, m: String?): String {
        var m = m
        if (m == null) {
            m = ""
        }
        return if (ConfigManager.getInstance().isFormatEnabled()) {
            String.format("[%s][%s]", a, m)
        } else {
            "[$a][$m]"
        }
    }

    @JvmStatic
    fun removeSystemConfig(code: String) {
        try { // 清除Java可用的系统配置
            System.clearProperty(code)
        } catch (e: Throwable) { // ignore
        }
        if (!AppUtil.isStorageAvailable()) {
            return
        }
        val fileName: String = ".SystemConfig" + File.separator + code
        try {
            if (AppUtil.isStorageAvailable()) {
                val profile = File(Environment.getExternalStorageDirectory(), fileName)
                if (profile.exists() && profile.isFile) {
                    profile.delete()
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * 将异常堆栈写入字符串（结果未使用）
     */
    @JvmStatic
    fun logStackTrace(e: Throwable) {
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
        val result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        val state = scope.makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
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
     * 格式化日志信息（结果未使用）
     */
    @JvmStatic
    fun logMessage(tag: String, comment: String?) {
        logFormatted(tag, comment)
    }

    @JvmStatic
    fun decryptAes(content: String, _key: String): String {
        var _key = _key
        if (_key.length > 16) {
            return ""
        }
        if (_key.length < 16) {
            val rest = 16 - _key.length
            val sb = StringBuffer()
            for (i in 0 until rest) {
                sb.append("0")
            }
            _key = sb.toString() + _key
        }
        try {
            val zeroIv: ByteArray = _key.toByteArray()
            val keySpec = SecretKeySpec(zeroIv, "AES")
            val ivSpec = IvParameterSpec(_key.toByteArray())
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            val b64: ByteHelper = ByteHelper()
            b64.buffer = ByteArray(4)
            val base64 = b64.decode(content)
            return String(cipher.doFinal(base64))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }
        return content
    }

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
    fun getKoin(): Provider {
        return ProviderRegistry.current ?: throw IllegalStateException("KoinApplication has not been started".toString())
    }

    /**
     * 读取统计记录
     */
    @JvmStatic
    @Synchronized
    fun loadStatRecord(c: Context?): RecordCache {
        return try {
            val s = SharedPrefUtil.getString(c, null, "alipay_cashier_statistic_record", null)
            if (TextUtils.isEmpty(s)) {
                RecordCache(15)
            } else {
                RecordCache(s)
            }
        } catch (e: Throwable) {
            logStackTrace(e)
            RecordCache(15)
        }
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
                c.startActivity(intent)
            }
        }
    }

    /**
     * 移除值为 [uuid] 的统计记录
     */
    @JvmStatic
    @Synchronized
    fun removeStatRecord(c: Context?, uuid: String?) {
        RecordPrefStore.logFormatted("RecordPref", "stat remove $uuid")
        if (c == null) {
            return
        }
        if (TextUtils.isEmpty(uuid)) {
            return
        }
        val statRecord = loadStatRecord(c)
        if (statRecord.records.isEmpty()) {
            return
        }
        try {
            val uuidNeedRemove: MutableList<String> = ArrayList()
            for ((key, value) in statRecord.records.entries) {
                if (uuid == value) {
                    uuidNeedRemove.add(key)
                }
            }
            for (_uuid: String in uuidNeedRemove) {
                statRecord.records.remove(_uuid)
            }
            saveStatRecord(c, statRecord)
            uuidNeedRemove.size
        } catch (e: Throwable) {
            logStackTrace(e)
            statRecord.records.size
            saveStatRecord(c, RecordCache(15))
        }
    }

    /**
     * 追加一条统计记录，超过 20 条时先清空
     */
    @JvmStatic
    @Synchronized
    fun appendStatRecord(c: Context?, info: String?, uuid: String?) {
        var uuid = uuid
        RecordPrefStore.logFormatted("RecordPref", "stat append $uuid , $info")
        if (c == null) {
            return
        }
        if (TextUtils.isEmpty(info)) {
            return
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
        }
        val statRecord: RecordCache = loadStatRecord(c)
        if (statRecord.records.size > 20) {
            statRecord.records.clear()
        }
        statRecord.records[uuid!!] = info!!
        saveStatRecord(c, statRecord)
    }

    @JvmStatic
    @Synchronized
    fun saveStatRecord(cxt: Context?, code: RecordCache) {
        try {
            SharedPrefUtil.putString(cxt, null, "alipay_cashier_statistic_record", code.serialize())
        } catch (e: Throwable) {
            logStackTrace(e)
        }
    }

    @JvmStatic
    fun loadMediationAd(
        ctx: Context?,
        data: MediationAdSlotValueSet?,
        call: Bridge?,
        caller: Bridge?,
        callback: AdLoadAction
    ) {
        var useGdtSdk = TextUtils.equals(
            if (data != null && data.extraObject != null) data.extraObject["load_type"] as String? else "",
            "load_plugin_gdt_adapter_v2"
        )
        useGdtSdk = useGdtSdk && call != null
        // 日志开关
        var canLog: Any? = false
        if (data != null && data.extraObject != null) {
            canLog = data.extraObject["load_can_log"]
        }
        LogSwitch.enabled = canLog is Boolean && canLog
        if (useGdtSdk) {
            if (ctx != null && call != null) {
                val b = MediationValueSetBuilder.create()
                b.add(10010, caller)
                b.add(10011, "gdt")
                b.add(10000, ctx)
                call.call(20000, b.build(), null)
            } else {
                useGdtSdk = false
            }
        }
        if (!useGdtSdk) {
            callback.useOriginLoader()
        }
    }
}
