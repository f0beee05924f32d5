/*
 * Answers the ad loader's privacy prompt and offers static helpers for showing an ad view and for
 * sending the user to a phone's app market. A grant records agreement in AdLocalCache before
 * running the caller's action, and a denial ends the process. The market helpers can be chained:
 * getMarketPackage maps a brand to a store package, isPackageInstalled checks that the package
 * exists, and openMarketDetail or openMarketOrFallback opens the app's details page in that store.
 * If the page cannot open, they fall back to launching the store itself.
 */
package app.ads

import ads.AdViewAction
import app.ad.loader.PermissionCallback as PrivacyCallback
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.welveno.android.ad.repository.localcache.AdLocalCache
import kotlin.system.exitProcess

/**
 * The app's part of the R8-merged AdSdkBridge: the privacy answer and the app-market helpers. The
 * merged library members are in AdSdkBridgeLibraryParts.kt.
 */
class AdSdkBridge(i: Int) : PrivacyCallback {
    /**
     * Agreement is stored before the action runs, so code inside the action already reads the
     * privacy flag as agreed.
     */
    override fun onGranted(action: () -> Unit) {
        AdLocalCache.setPrivacyAgree(true)
        action.invoke()
    }

    override fun onDenied() {
        // A refusal ends the whole process with status 0 and never returns to the caller.
        exitProcess(0)
    }

    /**
     * The no-argument form passes 0 to the primary constructor.
     */
    constructor() : this(0)

    companion object {
        // JvmField exposes these slots to Java callers as plain static fields, and all three start
        // out null.
        @JvmField
        var fallbackInstance: AdSdkBridge? = null

        @JvmField
        var instance: AdSdkBridge? = null

        @JvmField
        var sharedInstance: AdSdkBridge? = null

        @JvmStatic
        fun showAdIfAbsent(activity: Activity, businessId: String, disIfPresent: Boolean) {
            // An empty business id shows nothing and builds no action.
            if (businessId.isEmpty()) {
                return
            }
            // The action is built against the activity's content FrameLayout, which is the parent
            // of the views set with setContentView.
            val view: View = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val showAd = AdViewAction(0, activity, businessId, view)

            // If a view with this id already sits under the content root, the ad is skipped unless
            // disIfPresent is true, in which case it is shown anyway.
            if (view.findViewById<View?>(2131231012) != null && !disIfPresent) {
                return
            }
            showAd.invoke()
        }

        @JvmStatic
        fun getMarketPackage(phoneBrand: String?): String {
            // Matching is exact and case-sensitive, so brands must arrive in upper case; "Huawei"
            // or null falls through to the empty string.
            if ("HUAWEI" == phoneBrand) {
                return "com.huawei.appmarket"
            } else if ("OPPO" == phoneBrand) {
                // From API 29 (Android 10) OPPO devices get the heytap store package and older
                // ones get the oppo package; ONEPLUS below follows the same rule.
                if (Build.VERSION.SDK_INT >= 29) {
                    return "com.heytap.market" // OPPO 应用商店包名
                } else {
                    return "com.oppo.market" // OPPO 应用商店包名
                }
            } else if ("VIVO" == phoneBrand) {
                return "com.bbk.appstore" // VIVO 应用商店包名
            } else if ("XIAOMI" == phoneBrand) {
                return "com.xiaomi.market" // 小米 应用商店包名
            } else if ("REDMI" == phoneBrand) {
                return "com.xiaomi.market"
            } else if ("LENOVO" == phoneBrand) {
                return "com.lenovo.leos.appstore" // 联想 应用商店包名
            } else if ("360" == phoneBrand) {
                return "com.qihoo.appstore"
            } else if ("MEIZU" == phoneBrand) {
                return "com.meizu.mstore" // 魅族 应用商店包名
            } else if ("HONOR" == phoneBrand) {
                return "com.hihonor.appmarket" // 荣耀 应用商店包名
            } else if ("XIAOLAJIAO" == phoneBrand) {
                return "com.zhuoyi.market" // 小辣椒应用商店包名
            } else if ("ZTE" == phoneBrand) {
                return "zte.com.market" // 中兴应用商店包名
            }else if ("NUBIA" == phoneBrand) {
                return "com.nubia.neostore" // nubia 应用商店包名
            }else if ("ONEPLUS" == phoneBrand) {
                if (Build.VERSION.SDK_INT >= 29) {
                    return "com.heytap.market" // OPPO 应用商店包名
                } else {
                    return "com.oppo.market" // OPPO 应用商店包名
                }
            } else if ("MEITU" == phoneBrand) {
                return "com.android.mobile.appstore" // 美图 应用商店包名
            } else if ("SONY" == phoneBrand) {
                return "com.android.vending" // Google play 包名
            } else if ("GOOGLE" == phoneBrand) {
                return "com.android.vending" // Google play 包名
            } else {
                // Unknown brands get an empty string, which isPackageInstalled reports as not
                // installed.
                return ""
            }
        }

        @JvmStatic
        fun isPackageInstalled(context: Context, packageName: String?): Boolean {
            // packageName must not be null, because the !! throws before any lookup; an empty name
            // returns false.
            if ("" == packageName || packageName!!.length <= 0) {
                return false
            }
            var packageInfo: PackageInfo? = null
            try {
                // Flags 0 asks only for basic package info; a missing package throws
                // NameNotFoundException, which leaves packageInfo null and makes the result false.
                packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return packageInfo != null
        }

        @JvmStatic
        fun openMarketDetail(context: Context, appPkg: String?, marketPkg: String?) {
            // A null appPkg makes the !! throw, and the last catch turns that into a log line and
            // the failure toast; a null marketPkg leaves the intent open to any handler of the
            // market URI.
            try {
                // 构建包含应用包名的 market URI
                val uri = Uri.parse("market://details?id=" + appPkg!!)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // 给 Intent 设置包名，只允许在该应用市场生效
                intent.setPackage(marketPkg)
                // 设置 FLAG_ACTIVITY_NEW_TASK 标志
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // 启动应用市场对应的 Activity
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No activity in marketPkg handles the market URI, so the store's launcher entry
                // is tried instead, which opens the store's home rather than the app page.
                Log.e("MarketUtils", "要跳转的应用市场不存在!")
                // 若无法打开指定包名对应的应用市场，尝试直接打开应用市场
                try {
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(marketPkg!!)
                    // A null launch intent means the store is not installed; in that case nothing
                    // opens and no toast is shown.
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(launchIntent)
                    }
                } catch (ex: Exception) {
                    Log.e("MarketUtils", "其他错误：" + ex.message)
                    Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()
                }
            } catch (ex: Exception) {
                Log.e("MarketUtils", "其他错误：" + ex.message)
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * 打开应用市场中指定应用的详情页面，如果无法打开指定包名对应的应用市场，会尝试直接打开应用市场
         *
         * @param context 上下文对象
         * @param appPkg 要查询的应用包名
         * @param marketPkg 应用市场对应的包名
         */
        @JvmStatic
        fun openMarketOrFallback(context: Context, appPkg: String?, marketPkg: String?) {
            try {
                // The whole attempt, including the store-launch fallback, is handed to
                // openMarketDetail.
                openMarketDetail(context, appPkg, marketPkg)
            } catch (e: ActivityNotFoundException) {
                Log.e("MarketUtils", "要跳转的应用市场不存在!")
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()

            } catch (ex: Exception) {
                Log.e("MarketUtils", "其他错误：" + ex.message)
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
