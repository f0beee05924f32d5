/*
 * Backs one boolean delegated property with a CacheStore, using the property's name as the key.
 * The provider is invoked on every read and write, so each access reaches whichever store the
 * provider returns at that moment. Reads fall back to the default fixed at construction.
 */
package app.config2;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BooleanCacheDelegate implements ReadWriteProperty {
    public final Function0 cacheProvider;
    public final boolean defaultValue;

    public BooleanCacheDelegate(Function0 cacheProvider, boolean defaultValue) {
        this.cacheProvider = cacheProvider;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void setValue(Object thisRef, KProperty propertyMeta, Object value) {
        // The unboxing cast runs before the null check on the property, so a non-Boolean value
        // fails before anything is written.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Checks.checkParameterNotNull(propertyMeta, "property");
        ((CacheStore) this.cacheProvider.invoke()).putBoolean(propertyMeta.getName(), Boolean.valueOf(booleanValue));
    }

    @Override
    public final Object getValue(Object thisRef, KProperty propertyMeta) {
        Checks.checkParameterNotNull(propertyMeta, "property");
        // An absent key yields defaultValue; for example, with default true and nothing stored,
        // the read returns true.
        return Boolean.valueOf(((CacheStore) this.cacheProvider.invoke()).getBoolean(propertyMeta.getName(), this.defaultValue));
    }
}
