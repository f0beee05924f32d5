/*
 * Supplies a CacheDelegate for each delegated property, tagged with the kind the factory was built
 * with. Kinds 0, 1 and 2 are passed through unchanged, and every other kind collapses to 3. That
 * gives four delegate behaviours: float, long, nullable string and non-null string. The provider
 * is checked for null when the delegate is provided, but it is not invoked until the property is
 * first read or written.
 */
package app.config2;

import app.ads.util.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.reflect.KProperty;

public final class CachePropertyFactory implements PropertyDelegateProvider {
    public final int kind;
    public final Function0 cacheProvider;

    public CachePropertyFactory(Function0 callback, int kind) {
        this.kind = kind;
        this.cacheProvider = callback;
    }

    @Override 
    public final Object provideDelegate(Object thisRef, KProperty propertyMeta) {
        // For example, kind 2 yields a nullable-string delegate, while kind 7 or -1 falls to the
        // default branch and yields kind 3, a non-null string delegate.
        switch (kind) {
            case 0:
                Function0 objectCacheProvider = this.cacheProvider;
                Checks.checkParameterNotNull(objectCacheProvider, "$cacheProvider");
                // The property metadata is only null-checked; the delegate reads the property name
                // later, on each access.
                Checks.checkParameterNotNull(propertyMeta, "<anonymous parameter 1>");
                return new CacheDelegate(objectCacheProvider, 0);
            case 1:
                Function0 objectCacheProvider2 = this.cacheProvider;
                Checks.checkParameterNotNull(objectCacheProvider2, "$cacheProvider");
                Checks.checkParameterNotNull(propertyMeta, "<anonymous parameter 1>");
                return new CacheDelegate(objectCacheProvider2, 1);
            case 2:
                Function0 objectCacheProvider3 = this.cacheProvider;
                Checks.checkParameterNotNull(objectCacheProvider3, "$cacheProvider");
                Checks.checkParameterNotNull(propertyMeta, "<anonymous parameter 1>");
                return new CacheDelegate(objectCacheProvider3, 2);
            default:
                Function0 objectCacheProvider4 = this.cacheProvider;
                Checks.checkParameterNotNull(objectCacheProvider4, "$cacheProvider");
                Checks.checkParameterNotNull(propertyMeta, "<anonymous parameter 1>");
                // Fixing the kind at 3 here means the delegate's own default branch, rather than
                // any out-of-range number, decides its behaviour.
                return new CacheDelegate(objectCacheProvider4, 3);
        }
    }
}
