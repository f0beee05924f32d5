package app.config2;

import app.ads.util.Checks;
import functions.Callback;
import properties.DelegateFactory;
import reflect.PropertyMeta;

/**
 * Yields a BooleanCacheDelegate; useDefault becomes the delegate's default value.
 */
public final class BooleanCachePropertyFactory implements DelegateFactory {
    public final Callback cacheProvider;
    public final boolean useDefault;

    public BooleanCachePropertyFactory(Callback callback, boolean defaultValue) {
        this.cacheProvider = callback;
        this.useDefault = defaultValue;
    }

    @Override
    public final Object provideDelegate(PropertyMeta propertyMeta) {
        Callback callback = this.cacheProvider;
        Checks.checkParameterNotNull(callback, "$cacheProvider");
        // The property is only null-checked; every delegate gets the same provider and default.
        Checks.checkParameterNotNull(propertyMeta, "<anonymous parameter 1>");
        return new BooleanCacheDelegate(callback, this.useDefault);
    }
}
