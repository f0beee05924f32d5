/*
 * Sets up the app's ad stack once per process. init stores the context and config, opens MMKV, the
 * network monitor and the local cache, registers activity lifecycle callbacks, and launches
 * PreloadFlowJob and PrivacyInitJob on the process scope. initSdks configures and starts the
 * mediation SDK (skipped when the blacklist is hit) and Umeng, and for channels other than "004"
 * launches BackgroundInitCoroutine. initState, gromoreInitStarted and _adConfig are shared by
 * these steps, and init must run first because getAdConfig throws until _adConfig is set. The
 * publisher id, scope, splash manager and ad managers are built by InnerAdSdkFactory on first
 * read.
 */
package app.ad.loader

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdManager as MediationManager
import com.garnerex.mailmaster.R
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.welveno.android.ad.core.splash.SplashAdManager
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.tencent.mmkv.MMKV
import adcore.NetworkMonitor
import config.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ad.report.ReportManager as AdTaskContext
import ad.report.ReportManager as ReportRegistry
import ad.report.StartupReportCoroutine
import ad.repository.AdConfigBeanSaver
import ad.repository.AdConfigSaver
import ad.repository.DeviceInfoReportJob
import ad.repository.DeviceInfoWithOaidJob
import ad.net.requestFlow
import app.ad.loader.CustomPrivacyController as SdkCustomController
import java.util.UUID
import ad.log.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AdSdkInitializer {

    /**
     * Lets Java callers reach the object through a field; the value is the object itself.
     */
    @JvmField
    val instance: AdSdkInitializer = this

    lateinit var appContext: Context
    /**
     * A random UUID created on first read and kept for the process, so every mediation config
     * built in this process carries the same value and a new process gets a new one.
     */
    private val publisherDid:String by newLazy(InnerAdSdkFactory::createPublisherDid)
    @JvmField
    val scope: Lazy<LifecycleCoroutineScope> = newLazy(InnerAdSdkFactory::createCoroutineScope)
    private val splashAdManagerLazy by newLazy(InnerAdSdkFactory::createSplashAdManager)
    private val mediationLazy by newLazy(InnerAdSdkFactory::createMediationManager)
    /**
     * Set only by init; getAdConfig throws before then, while getChannelId falls back to "001".
     */
    private lateinit var _adConfig: AdConfig
    @JvmField
    val initState = InitStateFlow()
    private val mediationManagerLazy by newLazy(InnerAdSdkFactory::createMediationManager)
    /**
     * Needs both conditions: the state must be SuccessStatus, and either the blacklist was hit
     * (the SDK is never started then) or TTAdSdk reports ready.
     */
    @JvmStatic
    fun isInitialized(): Boolean = initState.value == SuccessStatus.INSTANCE && (AdConfigCache.isBlack || TTAdSdk.isSdkReady())


    /**
     * Makes a second initSdks call return early while one is under way; only the blacklist branch
     * clears it here.
     */
    @JvmField
    var gromoreInitStarted = false

    /**
     * 004渠道先拉取oaid，非空时上报，再携带oaid发起请求；
     * 其他渠道直接发起请求
     */
    suspend fun loadOaidAndReport(context: Context) = if (_adConfig.channelProvider.getChannel()=="004") {
        // Suspends until the cached or Umeng oaid arrives; null becomes an empty string, so the
        // device request below still goes out, just without an oaid.
        val oaid = loadOaid(context) ?: ""
        if (oaid.isNotEmpty()) {
            // The startup report runs in its own coroutine on the report scope and does not hold
            // up the device request.
            AdTaskContext.scope().launch { StartupReportCoroutine(oaid).invoke() }
            // Then the activation report, when the report plan allows it, before the device
            // request is built.
            AdTaskContext.start()
        }
        // The function returns whatever requestFlow returns: the oaid-carrying job with
        // AdConfigBeanSaver here, or the plain job with AdConfigSaver in the other branch.
        requestFlow(
            DeviceInfoWithOaidJob(ReportRegistry.provider(), oaid),
            AdConfigBeanSaver()
        )

    } else {
        requestFlow(
            DeviceInfoReportJob(ReportRegistry.provider()),
            AdConfigSaver()
        )
    }


    @JvmStatic
    fun initSdks(context: Context, config: AdConfig) {
        // Repeated calls, whether after success or during a running start, do nothing.
        if(isInitialized() || gromoreInitStarted)return
        gromoreInitStarted = true
        if (AdConfigCache.isBlack) {
            Logger.log("CJAdSdk.Init", "黑名单命中，gromore不初始化")
            // The state goes straight to success without touching the SDK; isInitialized still
            // holds because AdConfigCache.isBlack is true.
            initState.value = SuccessStatus.INSTANCE
            gromoreInitStarted = false
        } else {
            Logger.log("CJAdSdk.Init", "preInitGroMore.")
            val mediationConfigUserInfoForSegment =
                MediationConfigUserInfoForSegment().apply {
                    userId = ""// 设置用户id，用于流量分析
                    channel = config.channelProvider.getChannel() // 设置渠道信息，用于流量分析，不能为空
                }
            // These four entries reach the SDK only through the custom controller passed to the
            // config below.
            val customInfos: MutableMap<String, Any> = HashMap()
            customInfos["netop"] = "0"
            customInfos["mipaddr"] = "0"
            customInfos["wipaddr"] = "0"
            customInfos["installUninstallListen"] = 0
            TTAdSdk.init(
                context, TTAdConfig.Builder()
                        .appId(config.appId)
                        .appName(config.context.resources.getString(R.string.app_name))
                        .debug(false)
                        .useMediation(true)
                        .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                        // 自定义 titlebar 主题
                        .titleBarTheme(1)
                        // 信息控制回调类
                        .customController(SdkCustomController(customInfos))
                        // 此选项判断是否展示通知栏，false = 禁止
                        .allowShowNotify(true)
                        .setMediationConfig(
                            MediationConfig.Builder()
                                .setMediationConfigUserInfoForSegment(mediationConfigUserInfoForSegment)
                                .setOpenAdnTest(false)
                                .setPublisherDid(publisherDid)
                                .setHttps(true)
                                .build()
                        )
                        .build()
            )

            Logger.log("CJAdSdk.Init", "start init sdk with config $config .")

            // TTAdSdk.init only configures; start is called only if the state is not already
            // successful, and GromoreInitCallback receives the outcome.
            if (!isInitialized()) {
                Logger.log("CJAdSdk.Init", "startInitGroMore.")
                TTAdSdk.start(GromoreInitCallback())
            }
        }
        // Umeng is initialized at most once per process; getAdConfig throws here if init never
        // ran.
        if (!UMConfigure.isInit) {
            Logger.log("CJAdSdk.Init", "init umeng sdk.")
            UMConfigure.init(
                context, getAdConfig().umengAppKey, getAdConfig().channelProvider.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            Logger.log("CJAdSdk.Init", "umeng sdk init success.")
        }

        // For channel "004" no background init is launched from this method.
        if (_adConfig.channelProvider.getChannel()!= "004") {
            scope.value.launch(Dispatchers.IO) { BackgroundInitCoroutine(context, config).run() }
        }
    }

    @JvmStatic
    fun getAdConfig(): AdConfig {
        if (this::_adConfig.isInitialized) {
            return _adConfig
        } else {
            throw (IllegalAccessException("you can not access adConfig before init"))
        }
    }

    fun getMediationManager(): MediationManager = mediationManagerLazy


    /**
     * Can be called before init; it then returns "001" instead of throwing.
     */
    fun getChannelId(): String =
        if (this::_adConfig.isInitialized) _adConfig.channelProvider.getChannel() else "001"

    /**
     * A cached oaid resumes at once; otherwise the value from Umeng's callback, which may be null,
     * resumes the coroutine, and the caller stays suspended until that callback fires.
     */
    suspend fun loadOaid(context: Context): String? {
        return suspendCoroutine { continuation ->
            Logger.log("CJAdSdk.Init", "start to load oaid from UM.")
            val start = System.currentTimeMillis()
            if (AdLocalCache.oaid.isEmpty()) {
                UMConfigure.getOaid(
                    context
                ) { value -> continuation.resume(value) }
            } else {
                Logger.log(
                    "CJAdSdk.Init",
                    "local oaid exist , value : ${AdLocalCache.oaid}, cost ${System.currentTimeMillis() - start}"
                )
                continuation.resume(AdLocalCache.oaid)
            }
        }

    }

    @JvmStatic
    fun getSplashAdManager(): SplashAdManager = splashAdManagerLazy

    // the same values under the property names the Kotlin callers use
    val adConfig: AdConfig
        @JvmName("adConfigValue") get() = getAdConfig()

    val splashAdManager: SplashAdManager
        @JvmName("splashAdManagerValue") get() = splashAdManagerLazy

    @JvmStatic
    fun getConfig(): AdConfig = getAdConfig()

    fun getInitState(): InitStateFlow = initState

    /** The ad image loader of the self-rendered ads. */
    fun imageLoader(): AdBitmapLoader = AdBitmapLoader

    /**
     * Called once from Application.onCreate: keeps the context and config, opens the local caches,
     * hooks the splash manager and the business-id label into the activity lifecycle, then starts
     * the ad switch config + privacy flow (which ends in initSdks) and the collector of the init
     * state (which, on success, makes the splash manager a process lifecycle observer).
     */
    @JvmStatic
    fun init(application: Application, config: AdConfig) {
        appContext = application.applicationContext
        _adConfig = config
        MMKV.initialize(application)
        NetworkMonitor.register(application)
        Logger.log("CJAdSdk.Init", "init with config $config .")
        AdLocalCache.init()
        application.registerActivityLifecycleCallbacks(getSplashAdManager())
        application.registerActivityLifecycleCallbacks(BusinessIdLifecycleCallbacks())
        scope.value.launch { PreloadFlowJob().run() }
        scope.value.launch { PrivacyInitJob(appContext, config).run() }
    }
}

/**
 * The SDK init state; post is the setter the Java callers use.
 */
class InitStateFlow : MutableStateFlow<AdLoadState> by MutableStateFlow(IdleStatus.INSTANCE) {
    /**
     * Same as assigning value; as with any StateFlow, posting a value equal to the current one
     * emits nothing.
     */
    fun post(state: AdLoadState) {
        value = state
    }
}

/**
 * Synchronized lazy, so concurrent first reads from the main and IO threads still build a single
 * instance.
 */
internal fun <T> newLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

/**
 * Builds the objects AdSdkInitializer keeps, each on first use.
 */
internal object InnerAdSdkFactory {
    fun createPublisherDid(): String = UUID.randomUUID().toString()

    fun createCoroutineScope(): LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

    fun createSplashAdManager(): SplashAdManager = SplashAdManager()

    // Fetches TTAdSdk's ad manager at the first getMediationManager call rather than at object
    // creation.
    fun createMediationManager(): MediationManager = TTAdSdk.getAdManager()
}
