/*
 * Clears a config code from Java system properties and from a .SystemConfig file on external
 * storage. It also builds bracketed log strings, decrypts Base64 AES/CBC text, and keeps a small
 * map of statistic records in shared preferences. A mediation ad load is routed either to a bridge
 * call or to the original loader. The stat-record functions are all @Synchronized, and each change
 * runs load, modify, then save under one preference key.
 */
package app.ads.util

/*
 * Members of the R8-merged RecordPrefStore that belong to libraries and can't link here, moved out
 * of RecordPrefStore.kt verbatim: the Alipay SDK's log formatting, AES decoding, system-config
 * files and statistic records (config.ConfigManager, media.ByteHelper, common.SharedPrefUtil,
 * record.RecordCache, com.bumptech.glide.f_2), and the GroMore GDT adapter's loader entry
 * (common.LogSwitch and the CSJ mediation bridge). No app code calls them. This file is outside the
 * build (README list).
 */

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import app.ads.util.RecordPrefStore.logStackTrace
import com.bykv.vk.openvk.api.proto.Bridge
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import common.LogSwitch
import common.SharedPrefUtil
import config.ConfigManager
import media.ByteHelper
import record.RecordCache
import app.ad.loader.AdLoadAction
import java.io.File
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object RecordPrefStoreLibraryParts {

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
                    // When the g check is false nothing on disk is touched and "" returns. Inside
                    // it, "" comes back only when the file existed and delete was called, whatever
                    // delete returned. No storage, no file or an exception falls through to null.
                    // For code "abc" the file is .SystemConfig/abc under the storage root.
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

    /**
     * Unlike deleteSystemConfigFile it has no g check and no result, and it deletes only a regular
     * file, so a directory of that name stays.
     */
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
     * 移除值为 [uuid] 的统计记录
     */
    @JvmStatic
    @Synchronized
    fun removeStatRecord(c: Context?, uuid: String?) {
        // The log call runs before the null checks. Removal is by value: every key whose value
        // equals uuid goes, and the record is saved even when none matched.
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
            // Keys are gathered first and removed after the entry loop, so the map isn't changed
            // while it is being iterated.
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
            // On any failure the stored records are replaced by a new RecordCache(15), the same
            // object a missing record loads as.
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

    /**
     * Takes the bridge path only when extraObject's load_type is "load_plugin_gdt_adapter_v2" and
     * ctx and call are non-null; otherwise, including a null data, callback.useOriginLoader()
     * runs. A non-String load_type throws ClassCastException. LogSwitch.enabled is reset on every
     * call, true only for a Boolean true under load_can_log.
     */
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
                // caller, the name "gdt" and ctx go to call under integer codes; call's result is
                // discarded and callback is not used on this path.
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
