/*
 * Backs an int delegated property with a CacheStore, keyed by the property name. Each access
 * invokes the provider to get the store. Reads fall back to the default passed at construction.
 */
package app.config2;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IntCacheDelegate implements ReadWriteProperty {
    public final Function0 cacheProvider;
    public final int defaultValue;

    public IntCacheDelegate(Function0 callback, int defaultValue) {
        this.cacheProvider = callback;
        this.defaultValue = defaultValue;
    }

    @Override 
    public final void setValue(Object thisRef, KProperty propertyMeta, Object value) {
        // Any Number is narrowed to int, so a Long 5000000000 becomes 705032704 through int
        // overflow.
        int intValue = ((Number) value).intValue();
        Checks.checkParameterNotNull(propertyMeta, "property");
        CacheStore objectCacheStore = (CacheStore) this.cacheProvider.invoke();
        String name = propertyMeta.getName();
        Integer valueOf = Integer.valueOf(intValue);
        objectCacheStore.putInt(name, valueOf);
    }

    @Override 
    public final Object getValue(Object thisRef, KProperty propertyMeta) {
        Checks.checkParameterNotNull(propertyMeta, "property");

        CacheStore objectCacheStore = (CacheStore) this.cacheProvider.invoke();
        String name = propertyMeta.getName();
        int intValue = this.defaultValue;
        // getInt takes the default before the key; swapping the order would not compile, since the
        // key is a String.
        return Integer.valueOf(objectCacheStore.getInt(intValue, name));
    }
}
