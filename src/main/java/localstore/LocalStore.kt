package localstore

import android.content.Context
import app.ad.loader.AdSdkInitializer
import app.config2.BooleanCacheDelegate
import app.config2.BooleanCacheProperty
import app.config2.CacheStore
import app.config2.MmkvCacheStore
import app.config2.StringCacheProperty
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty

/**
 * Opens the named key-value store of the ad caches: an MMKV store (the stand-in keeps it in
 * SharedPreferences) under the app context AdSdkInitializer.init keeps. The one caller passes all
 * options off.
 */
@Suppress("UNUSED_PARAMETER")
fun LocalStore(name: String, vararg options: Boolean): CacheStore =
    MmkvCacheStore(MMKV(AdSdkInitializer.appContext.getSharedPreferences(name, Context.MODE_PRIVATE)))

/**
 * A Boolean property stored under its own name; with onChanged, a change is logged and handed on.
 */
@Suppress("UNCHECKED_CAST")
fun booleanPref(
    default: Boolean = false,
    onChanged: ((Boolean) -> Unit)? = null,
    store: () -> CacheStore,
): ReadWriteProperty<Any?, Boolean> =
    (if (onChanged == null) BooleanCacheDelegate(store, default)
    else BooleanCacheProperty(default, { value: Any? -> onChanged(value as Boolean) }, store)) as ReadWriteProperty<Any?, Boolean>

/**
 * A String property stored under its own name, default when unset; a change is logged and handed
 * to onChanged.
 */
@Suppress("UNCHECKED_CAST")
fun stringPref(
    default: String = "",
    onChanged: (String) -> Unit = {},
    store: () -> CacheStore,
): ReadWriteProperty<Any?, String> =
    StringCacheProperty(default, { value: Any? -> onChanged(value as String) }, store) as ReadWriteProperty<Any?, String>
