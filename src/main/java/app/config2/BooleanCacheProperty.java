package app.config2;

import ad.log.AdLogger;
import ad.log.Logger;
import app.ads.util.Checks;
import functions.Callback;
import functions.ChangeHandler;
import reflect.PropertyMeta;

/**
 * Observable boolean stored in a CacheStore. onChange fires only when a write actually changes the
 * stored value.
 */
public final class BooleanCacheProperty extends CacheProperty {
    public final boolean defaultValue;
    public final ChangeHandler onChange;
    public final Callback cacheProvider;

    public BooleanCacheProperty(boolean defaultValue, ChangeHandler changeHandler, Callback cacheProvider) {
        this.defaultValue = defaultValue;
        this.onChange = changeHandler;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final void setValue(Object thisRef, PropertyMeta propertyMeta, Object value) {
        // A null value throws while unboxing.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Checks.checkParameterNotNull(propertyMeta, "property");
        // An absent key compares as defaultValue. So setting the default on an empty store writes
        // nothing and fires no callback.
        Boolean valueOf = Boolean.valueOf(((CacheStore) this.cacheProvider.invoke()).getBoolean(propertyMeta.getName(), this.defaultValue));
        if (valueOf.booleanValue() != booleanValue) {
            ((CacheStore) this.cacheProvider.invoke()).putBoolean(propertyMeta.getName(), Boolean.valueOf(booleanValue));
            AdLogger adLogger = Logger.adLogger;
            Logger.log("CJAdSdk", "BoolObservableCacheProperty [" + propertyMeta.getName() + "] after change : " + valueOf + " ==> " + Boolean.valueOf(booleanValue));
            // Called after the store write, with the new value.
            this.onChange.invoke(Boolean.valueOf(booleanValue));
        }
    }

    @Override
    public final Object getValue(Object thisRef, PropertyMeta propertyMeta) {
        Checks.checkParameterNotNull(propertyMeta, "property");
        return Boolean.valueOf(((CacheStore) this.cacheProvider.invoke()).getBoolean(propertyMeta.getName(), this.defaultValue));
    }
}
