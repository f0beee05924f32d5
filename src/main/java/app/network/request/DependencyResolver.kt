package app.network.request

import app.account.ApiProvider
import config.ConfigHolder
import org.koin.core.component.KoinComponent

/**
 * The lazy Koin lookups of the app's screens and helpers, one kind per injected field: the
 * instance of the field's type from the component's Koin container. Kinds 17 and 21 are the
 * channel settings (AboutActivity, PrivacyDialogHelper), 19 RequestViewModel's ApiProvider.
 */
class DependencyResolver(private val component: KoinComponent, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        17, 21 -> component.getKoin().get<ConfigHolder>()
        19 -> component.getKoin().get<ApiProvider>()
        else -> throw IllegalArgumentException("no Koin lookup of kind $kind")
    }
}
