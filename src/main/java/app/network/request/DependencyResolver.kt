package app.network.request

import app.account.ApiProvider
import app.ad.loader.AdSdkInitializer
import com.tencent.mm.opensdk.openapi.IWXAPI
import config.ConfigHolder
import org.koin.core.component.KoinComponent
import wxbridge.AdLoader

/**
 * The lazy Koin lookups of the app's screens and helpers, one kind per injected field: the
 * instance of the field's type from the component's Koin container. Kinds 17 and 21 are the
 * channel settings (AboutActivity, PrivacyDialogHelper), 18 the project settings (AboutActivity),
 * 19 RequestViewModel's ApiProvider, 20, 24 and 26 the WeChat sign-in holder (RequestViewModel,
 * WXEntryActivity, WXPayEntryActivity), 23 and 25 the WeChat API (the two WX activities).
 */
class DependencyResolver(private val component: KoinComponent, private val kind: Int) : () -> Any {

    /**
     * Only the listed kinds resolve; any other kind throws when the lookup first runs, not when
     * the resolver is built.
     */
    override fun invoke(): Any = when (kind) {
        17, 21 -> component.getKoin().get<ConfigHolder>()
        // Kind 18 alone does not go through Koin: it reads appInfo from AdSdkInitializer's ad
        // config.
        18 -> AdSdkInitializer.getAdConfig().appInfo
        19 -> component.getKoin().get<ApiProvider>()
        20, 24, 26 -> component.getKoin().get<AdLoader>()
        23, 25 -> component.getKoin().get<IWXAPI>()
        else -> throw IllegalArgumentException("no Koin lookup of kind $kind")
    }
}
