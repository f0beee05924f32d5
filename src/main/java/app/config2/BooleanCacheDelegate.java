package app.config2;

import app.ads.util.Checks;
import functions.Callback;
import properties.PropertyAccessor;
import reflect.PropertyMeta;

/**
 * Plain boolean delegate: it writes on every set, with no change check and no callback, unlike
 * BooleanCacheProperty.
 */
public final class BooleanCacheDelegate implements PropertyAccessor {
    public final Callback cacheProvider;
    public final boolean defaultValue;

    public BooleanCacheDelegate(Callback cacheProvider, boolean defaultValue) {
        this.cacheProvider = cacheProvider;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void setValue(Object thisRef, PropertyMeta propertyMeta, Object value) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Checks.checkParameterNotNull(propertyMeta, "property");
        ((CacheStore) this.cacheProvider.invoke()).putBoolean(propertyMeta.getName(), Boolean.valueOf(booleanValue));
    }

    @Override
    public final Object getValue(Object thisRef, PropertyMeta propertyMeta) {
        Checks.checkParameterNotNull(propertyMeta, "property");
        // An absent key reads as defaultValue. The store is fetched from cacheProvider on each
        // access.
        return Boolean.valueOf(((CacheStore) this.cacheProvider.invoke()).getBoolean(propertyMeta.getName(), this.defaultValue));
    }
}
