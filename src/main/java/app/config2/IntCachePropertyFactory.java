/*
 * Builds an IntCacheDelegate for each delegated property, sharing one store provider and one int.
 */
package app.config2;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.reflect.KProperty;

public final class IntCachePropertyFactory implements PropertyDelegateProvider {
    public final Function0 cacheProvider;
    /**
     * Despite its name, this holds the value the constructor received as defaultValue, and it is
     * handed to each delegate as its read default.
     */
    public final int keyIndex;

    public IntCachePropertyFactory(Function0 callback, int defaultValue) {
        this.cacheProvider = callback;
        this.keyIndex = defaultValue;
    }

    @Override
    public final Object provideDelegate(Object thisRef, KProperty propertyMeta) {
        Function0 callback = this.cacheProvider;
        Checks.checkParameterNotNull(callback, "$cacheProvider");
        Checks.checkParameterNotNull(propertyMeta, "<anonymous parameter 1>");
        // The property metadata plays no part in the result beyond its null check.
        return new IntCacheDelegate(callback, this.keyIndex);
    }
}
