/*
 * Backs a non-null String delegated property with a CacheStore and reports changes. A write
 * compares the new value with the stored value, or the default when none is stored. Only if they
 * differ does it store the value, log the transition and pass the new value to the change handler.
 * Reads return the stored string or the default.
 */
package app.config2;

import ad.log.Logger;
import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class StringCacheProperty extends CacheProperty {
    public final String defaultValue;
    public final Function1 onChange;
    public final Function0 cacheProvider;

    public StringCacheProperty(String defaultValue, Function1 changeHandler, Function0 cacheProvider) {
        this.defaultValue = defaultValue;
        this.onChange = changeHandler;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final void setValue(Object thisRef, KProperty propertyMeta, Object newValue) {
        String value = (String) newValue;
        Checks.checkParameterNotNull(propertyMeta, "property");
        // Null is rejected before the store is touched, so the property can never be set to null.
        Checks.checkParameterNotNull(value, "value");

        CacheStore objectCacheStore = (CacheStore) this.cacheProvider.invoke();
        String name = propertyMeta.getName();
        String value2 = this.defaultValue;
        // The comparison baseline includes the default, so with default "" and nothing stored,
        // setting "" neither writes nor notifies, and the key stays absent.
        String oldValue = objectCacheStore.getStringOrDefault(name, value2);
        Checks.checkParameterNotNull(oldValue, "oldValue");
        // Equal strings are skipped, so setting "a" twice stores once and calls the handler once.
        if (!Checks.nullSafeEquals(oldValue, value)) {
            ((CacheStore) this.cacheProvider.invoke()).putString(propertyMeta.getName(), value);
            Logger.log("CJAdSdk", "StringObservableCacheProperty [" + propertyMeta.getName() + "] after change : " + oldValue + " ==> " + value);
            // The callback fires after the write and the log, so a handler that reads the property
            // sees the new value.
            this.onChange.invoke(value);
        }
    }

    @Override
    public final Object getValue(Object thisRef, KProperty propertyMeta) {
        Checks.checkParameterNotNull(propertyMeta, "property");

        CacheStore instance = (CacheStore) this.cacheProvider.invoke();
        String value = propertyMeta.getName();
        String value2 = this.defaultValue;
        // The default passed here is the one fixed at construction; the store decides what a
        // non-String entry yields.
        return instance.getStringOrDefault(value, value2);
    }
}
