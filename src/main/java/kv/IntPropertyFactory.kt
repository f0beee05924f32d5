package kv

import app.config2.CacheStore
import app.config2.IntCachePropertyFactory
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

/**
 * Int properties stored under their own names (0 when unset) in the store the provider gives.
 */
class IntPropertyFactory {
    /**
     * The cast only fixes the value type as Int. The default 0 is what an unset key reads.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Int>> =
        IntCachePropertyFactory(store, 0) as PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Int>>

    companion object {
        // One shared instance; the factory holds no state of its own.
        val instance = IntPropertyFactory()
    }
}
