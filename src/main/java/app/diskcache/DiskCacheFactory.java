/*
 * Builds a size-bounded disk cache under the app's cache directory, placed in a named subdirectory
 * when the loader config supplies a name. The size limit is 250 MiB: 250 * 1024 * 1024 =
 * 262,144,000 bytes.
 */
package app.diskcache;

import android.content.Context;

import java.io.File;

import disklru.SizeBoundedCache;
import loader.AsyncLoader;

public abstract class DiskCacheFactory {
    
    public final long maxSize = 250 * 1024 * 1024L;
    
    public final AsyncLoader config;

    public DiskCacheFactory(AsyncLoader config) {
        this.config = config;
    }

    public final SizeBoundedCache createCache() {
        File cacheDir = ((Context) config.context).getCacheDir();
        if (cacheDir != null) {
            // With a null name the cache sits directly in the cache directory.
            String cacheName = (String) config.cacheName;
            if (cacheName != null) {
                cacheDir = new File(cacheDir, cacheName);
            }
        } else {
            cacheDir = null;
        }
        if (cacheDir == null) {
            return null;
        }
        // An existing directory is reused; otherwise mkdirs must succeed, or the method returns
        // null instead of a cache.
        if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
            return new SizeBoundedCache(cacheDir, maxSize);
        }
        return null;
    }
}
