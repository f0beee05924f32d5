package app.network.request

import app.account.ApiProvider
import org.koin.core.component.KoinComponent

/**
 * The initializer of a Koin inject() lazy: resolves the type its kind names from the owner's Koin.
 * Kind 19 is RequestViewModel's ApiProvider, kind 20 its WeChat auth holder.
 */
class DependencyResolver(
    private val owner: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val koin = (owner as KoinComponent).getKoin()
        return when (kind) {
            19 -> koin.get<ApiProvider>()
            else -> koin.get<wxbridge.AdLoader>()
        }
    }
}
