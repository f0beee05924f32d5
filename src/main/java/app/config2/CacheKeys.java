/*
 * Exposes lazyStore, a Lazy built by passing StoreInitializers.primary to the helper v. The static
 * block passes StoreInitializers.secondary to the same helper.
 */
package app.config2;

import com.bumptech.glide.c;
import kotlin.Lazy;

public abstract class CacheKeys {
    
    public static final Lazy lazyStore = c.v(StoreInitializers.primary);

    static {
        c.v(StoreInitializers.secondary);
    }
}
