/*
 * Writes String, Integer, Boolean and Long values into the default MMKV store, which is opened
 * lazily on first use and then shared.
 */
package app.privacy;

import com.tencent.mmkv.MMKV;

import app.ads.util.Checks;

public abstract class MmkvStore {
    public static final kotlin.Lazy kvLazy = kotlin.LazyKt.lazy(MMKV::defaultMMKV);

    public static MMKV getKv() {
        return (MMKV) kvLazy.getValue();
    }

    public static void put(Object value, String key) {
        Checks.checkParameterNotNull(value, "value");
        // Dispatch is by runtime type; any other type, such as Float or Double, is dropped without
        // effect, and a null value fails the check.
        if (value instanceof String) {
            MMKV kv = getKv();
            kv.l(key, (String) value);
            return;
        }
        if (value instanceof Integer) {
            getKv().i(((Number) value).intValue(), key);
        } else if (value instanceof Boolean) {
            getKv().m(key, (Boolean) value);
        } else if (value instanceof Long) {
            getKv().k(key, ((Number) value).longValue());
        }
    }
}
