/*
 * Creates a BooleanCacheDelegate for each delegated property it is asked to provide. Every
 * delegate shares the same provider and default value. The property metadata is only null-checked
 * and does not affect which delegate is built.
 */
package app.config2;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.reflect.KProperty;

public final class BooleanCachePropertyFactory implements PropertyDelegateProvider {
    public final Function0 cacheProvider;
    public final boolean useDefault;

    public BooleanCachePropertyFactory(Function0 callback, boolean defaultValue) {
        this.cacheProvider = callback;
        this.useDefault = defaultValue;
    }

    @Override
    public final Object provideDelegate(Object thisRef, KProperty propertyMeta) {
        // The store provider is checked but not invoked here, so the store is resolved later, on
        // each read or write.
        Function0 callback = this.cacheProvider;
        Checks.checkParameterNotNull(callback, "$cacheProvider");
        Checks.checkParameterNotNull(propertyMeta, "<anonymous parameter 1>");
        return new BooleanCacheDelegate(callback, this.useDefault);
    }
}
