/*
 * Implements CacheStore over an MMKV instance, checking each key for null and passing the call to
 * an MMKV method. Every put first logs the value and key under one tag, so logs show writes,
 * including nulls. For float, int, boolean and long, a null value calls p on the key and reports
 * true without calling the typed setter. String puts pass the value through unchanged, null
 * included.
 */
package app.config2;

import ad.log.Logger;
import app.ads.util.Checks;
import com.tencent.mmkv.MMKV;

public final class MmkvCacheStore implements CacheStore {
    public final MMKV mmkv;

    public MmkvCacheStore(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    @Override
    public final float getFloat(String key) {
        Checks.checkParameterNotNull(key, "key");
        // The float getter passes no default, so this class supplies none of its own for missing
        // keys.
        return this.mmkv.c(key);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        Checks.checkParameterNotNull(key, "key");
        return this.mmkv.b(key, defaultValue);
    }

    @Override
    public final boolean putString(String key, String value) {
        Checks.checkParameterNotNull(key, "key");
        // The value is logged before the write, so a failed write still appears in the log.
        Logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        // Unlike the other puts, a null string is not routed to p here but passed to l as given.
        return this.mmkv.l(key, value);
    }

    @Override
    public final String getString(String key) {
        Checks.checkParameterNotNull(key, "key");
        return this.mmkv.f(key);
    }

    @Override
    public final int getInt(int defaultValue, String key) {
        Checks.checkParameterNotNull(key, "key");
        return this.mmkv.d(defaultValue, key);
    }

    @Override 
    public final boolean putFloat(String key, Float value) {
        Checks.checkParameterNotNull(key, "key");
        Logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        MMKV mmkv = this.mmkv;
        // A null goes to p and returns true without reaching the typed float setter.
        if (value == null) {
            mmkv.p(key);
            return true;
        }
        // A non-null value's result is whatever the MMKV call reports, so the return value can be
        // false.
        return mmkv.j(key, value.floatValue());
    }

    @Override 
    public final String getStringOrDefault(String key, String defaultValue) {
        Checks.checkParameterNotNull(key, "key");
        Checks.checkParameterNotNull(defaultValue, "defaultValue");
        String stored = this.mmkv.g(key, defaultValue);
        // If the MMKV call returns null despite the default, the caller's default is still
        // returned, so this method never yields null.
        return stored == null ? defaultValue : stored;
    }

    @Override 
    public final boolean putInt(String key, Integer value) {
        Checks.checkParameterNotNull(key, "key");
        Logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        MMKV mmkv = this.mmkv;
        if (value == null) {
            mmkv.p(key);
            return true;
        }
        // The int setter takes the value before the key, matching getInt's default-first order.
        return mmkv.i(value.intValue(), key);
    }

    @Override 
    public final boolean putBoolean(String key, Boolean value) {
        Checks.checkParameterNotNull(key, "key");
        Logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        MMKV mmkv = this.mmkv;
        if (value == null) {
            mmkv.p(key);
            return true;
        }
        return mmkv.m(key, value.booleanValue());
    }

    @Override 
    public final boolean putLong(String key, Long value) {
        Checks.checkParameterNotNull(key, "key");
        Logger.log("CJAdSdk.MMKV", "set value " + value + " to key " + key);
        MMKV mmkv = this.mmkv;
        if (value == null) {
            mmkv.p(key);
            return true;
        }
        return mmkv.k(key, value.longValue());
    }

    @Override
    public final long getLong(String key) {
        Checks.checkParameterNotNull(key, "key");
        // A fixed 0L default is passed, giving the same result for a missing key as
        // MemoryCacheStore.
        return this.mmkv.e(key, 0L);
    }
}
