package app.config2;

import app.ads.util.Checks;
import functions.Callback;
import properties.PropertyAccessor;
import reflect.PropertyMeta;

/**
 * Int delegate; an absent key reads as defaultValue.
 */
public final class IntCacheDelegate implements PropertyAccessor {
    public final Callback cacheProvider;
    public final int defaultValue;

    public IntCacheDelegate(Callback callback, int defaultValue) {
        this.cacheProvider = callback;
        this.defaultValue = defaultValue;
    }

    @Override 
    public final void setValue(Object thisRef, PropertyMeta propertyMeta, Object value) {
        // Any Number is narrowed with intValue. Long 4294967297 is stored as 1.
        int intValue = ((Number) value).intValue();
        Checks.checkParameterNotNull(propertyMeta, "property");
        CacheStore objectCacheStore = (CacheStore) this.cacheProvider.invoke();
        String name = propertyMeta.getName();
        Integer valueOf = Integer.valueOf(intValue);
        objectCacheStore.putInt(name, valueOf);
    }

    @Override 
    public final Object getValue(Object thisRef, PropertyMeta propertyMeta) {
        Checks.checkParameterNotNull(propertyMeta, "property");

        CacheStore objectCacheStore = (CacheStore) this.cacheProvider.invoke();
        String name = propertyMeta.getName();
        int intValue = this.defaultValue;
        // getInt takes the default before the key.
        return Integer.valueOf(objectCacheStore.getInt(intValue, name));
    }
}
