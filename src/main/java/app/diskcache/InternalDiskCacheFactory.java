/*
 * Concrete DiskCacheFactory that passes its loader configuration straight to the base class.
 */
package app.diskcache;

import loader.AsyncLoader;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(AsyncLoader diskCache) {
        super(diskCache);
    }
}
