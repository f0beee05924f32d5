package app.config2;

import app.ads.util.Checks;
import functions.Callback;
import properties.DelegateFactory;
import reflect.PropertyMeta;

/**
 * Yields an IntCacheDelegate; keyIndex is handed over as the delegate's default value.
 */
public final class IntCachePropertyFactory implements DelegateFactory {
    public final Callback cacheProvider;
    public final int keyIndex;

    public IntCachePropertyFactory(Callback callback, int defaultValue) {
        this.cacheProvider = callback;
        this.keyIndex = defaultValue;
    }

    @Override
    public final Object provideDelegate(PropertyMeta propertyMeta) {
        Callback callback = this.cacheProvider;
        Checks.checkParameterNotNull(callback, "$cacheProvider");
        // The property is only null-checked, never used.
        Checks.checkParameterNotNull(propertyMeta, "<anonymous parameter 1>");
        return new IntCacheDelegate(callback, this.keyIndex);
    }
}
