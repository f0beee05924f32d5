package cachestore

import app.config2.BooleanCacheProperty
import app.config2.BooleanCachePropertyFactory
import app.config2.CachePropertyFactory
import app.config2.CacheStore
import app.config2.IntCachePropertyFactory
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

/**
 * The typed forms of app.config2's cache property factories: each property is stored under its
 * own name in the store the provider gives.
 */
@Suppress("UNCHECKED_CAST")
object CacheProvider {
    /**
     * These casts are unchecked. Generics are erased, so a wrong value type only shows up as a
     * ClassCastException when the property is read.
     */
    fun longs(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Long>> =
        CachePropertyFactory(store, 1) as PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Long>>

    // never null: "" when unset
    fun strings(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, String>> =
        CachePropertyFactory(store, 3) as PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, String>>

    /**
     * Int properties use their own factory class rather than CachePropertyFactory. Keep the
     * declared type in step with the factory chosen.
     */
    fun ints(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Int>> =
        IntCachePropertyFactory(store, 0) as PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Int>>

    /**
     * A wrong type here also fails only at the first read or write, not where the delegate is
     * declared.
     */
    fun booleans(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> =
        BooleanCachePropertyFactory(store, false) as PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>>
}

/**
 * A stored Boolean whose changes are handed to onChanged (app.config2.BooleanCacheProperty).
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun CallbackDelegate(default: Boolean, onChanged: (Any?) -> Unit, store: () -> CacheStore): ReadWriteProperty<Any?, Boolean> =
    BooleanCacheProperty(default, onChanged, store) as ReadWriteProperty<Any?, Boolean>
