/*
 * Backs a boolean delegated property with a CacheStore and reports changes. A write compares the
 * new value with the current one, which is the stored value or the default. Only when they differ
 * does it store the value, log the transition and pass the new value to the change handler. Reads
 * return the stored value or the default.
 */
package app.config2;

import ad.log.Logger;
import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class BooleanCacheProperty extends CacheProperty {
    public final boolean defaultValue;
    public final Function1 onChange;
    public final Function0 cacheProvider;

    public BooleanCacheProperty(boolean defaultValue, Function1 changeHandler, Function0 cacheProvider) {
        this.defaultValue = defaultValue;
        this.onChange = changeHandler;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final void setValue(Object thisRef, KProperty propertyMeta, Object value) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Checks.checkParameterNotNull(propertyMeta, "property");
        // The default counts as the current value, so with default false and nothing stored,
        // setting false writes nothing and fires no callback, while setting true stores it and
        // calls onChange(true).
        Boolean valueOf = Boolean.valueOf(((CacheStore) this.cacheProvider.invoke()).getBoolean(propertyMeta.getName(), this.defaultValue));
        // The provider is invoked again for the write, so the read and the write may reach
        // different store instances if the provider returns a new one each time.
        if (valueOf.booleanValue() != booleanValue) {
            ((CacheStore) this.cacheProvider.invoke()).putBoolean(propertyMeta.getName(), Boolean.valueOf(booleanValue));
            Logger.log("CJAdSdk", "BoolObservableCacheProperty [" + propertyMeta.getName() + "] after change : " + valueOf + " ==> " + Boolean.valueOf(booleanValue));
            // The handler runs after the store call, so it sees the value already written.
            this.onChange.invoke(Boolean.valueOf(booleanValue));
        }
    }

    @Override
    public final Object getValue(Object thisRef, KProperty propertyMeta) {
        Checks.checkParameterNotNull(propertyMeta, "property");
        return Boolean.valueOf(((CacheStore) this.cacheProvider.invoke()).getBoolean(propertyMeta.getName(), this.defaultValue));
    }
}
