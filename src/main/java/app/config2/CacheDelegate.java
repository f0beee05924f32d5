/*
 * One delegate class serves four value types, chosen by kind: 0 for float, 1 for long, 2 for a
 * nullable string, and any other value for a non-null string. Each operation invokes the store
 * provider and uses the property name as the key. getValue routes both string kinds through
 * getStringValue. setStringValue gives direct string writes the same null rules as setValue.
 */
package app.config2;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class CacheDelegate implements ReadWriteProperty {
    /**
     * The kind is fixed at construction; CachePropertyFactory only ever passes 0 to 3.
     */
    public final int kind;
    public final Function0 cacheProvider;

    public CacheDelegate(Function0 callback, int kind) {
        this.kind = kind;
        this.cacheProvider = callback;
    }

    @Override
    public final void setValue(Object thisRef, KProperty propertyMeta, Object value) {
        int kind = this.kind;
        Function0 callback = this.cacheProvider;
        switch (kind) {
            case 0:
                // Any Number is accepted and converted, so an Integer 3 is stored as 3.0f.
                float floatValue = ((Number) value).floatValue();
                Checks.checkParameterNotNull(propertyMeta, "property");
                ((CacheStore) callback.invoke()).putFloat(propertyMeta.getName(), Float.valueOf(floatValue));
                return;
            case 1:
                // A Double 2.9 is truncated to 2L by longValue.
                long longValue = ((Number) value).longValue();
                Checks.checkParameterNotNull(propertyMeta, "property");
                ((CacheStore) callback.invoke()).putLong(propertyMeta.getName(), Long.valueOf(longValue));
                return;
            case 2:
                // Kind 2 allows null; MemoryCacheStore, for example, treats a null put as removing
                // the key.
                String stringValue = (String) value;
                Checks.checkParameterNotNull(propertyMeta, "property");
                ((CacheStore) callback.invoke()).putString(propertyMeta.getName(), stringValue);
                return;
            default:
                // Kinds other than 0 to 2 reject null, so the check on value throws before the
                // store is reached.
                String requiredValue = (String) value;
                Checks.checkParameterNotNull(propertyMeta, "property");
                Checks.checkParameterNotNull(requiredValue, "value");
                ((CacheStore) callback.invoke()).putString(propertyMeta.getName(), requiredValue);
                return;
        }
    }

    public final String getStringValue(KProperty propertyMeta) {
        int kind = this.kind;
        Function0 callback = this.cacheProvider;
        switch (kind) {
            case 2:
                Checks.checkParameterNotNull(propertyMeta, "property");
                // Kind 2 returns whatever the store gives for a missing key, which is null for
                // MemoryCacheStore.
                return ((CacheStore) callback.invoke()).getString(propertyMeta.getName());
            default:
                Checks.checkParameterNotNull(propertyMeta, "property");
                // Non-nullable kinds read with an empty-string fallback, so a missing key yields
                // "" rather than null.
                return ((CacheStore) callback.invoke()).getStringOrDefault(propertyMeta.getName(), "");
        }
    }

    /**
     * Follows the same nullability split as setValue: kind 2 passes null through, while other
     * kinds reject it.
     */
    public final void setStringValue(KProperty propertyMeta, String str) {
        int kind = this.kind;
        Function0 callback = this.cacheProvider;
        switch (kind) {
            case 2:
                Checks.checkParameterNotNull(propertyMeta, "property");
                ((CacheStore) callback.invoke()).putString(propertyMeta.getName(), str);
                return;
            default:
                Checks.checkParameterNotNull(propertyMeta, "property");
                Checks.checkParameterNotNull(str, "value");
                ((CacheStore) callback.invoke()).putString(propertyMeta.getName(), str);
                return;
        }
    }

    @Override 
    public final Object getValue(Object thisRef, KProperty propertyMeta) {
        int kind = this.kind;
        Function0 callback = this.cacheProvider;
        switch (kind) {
            case 0:
                Checks.checkParameterNotNull(propertyMeta, "property");
                // Missing float keys come back as the store's built-in default, which is 0.0f in
                // MemoryCacheStore.
                return ((CacheStore) callback.invoke()).getFloat(propertyMeta.getName());
            case 1:
                Checks.checkParameterNotNull(propertyMeta, "property");
                // Missing long keys come back as 0L in both store implementations.
                return ((CacheStore) callback.invoke()).getLong(propertyMeta.getName());
            case 2:
                // Both string kinds share getStringValue, which applies the per-kind null rule.
                return getStringValue(propertyMeta);
            default:
                return getStringValue(propertyMeta);
        }
    }
}
