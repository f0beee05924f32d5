/*
 * Declares a disk cache keyed by Glide keys, with lookup of a key's file, clearing, and writing
 * through a Writer.
 */
package app.diskcache;

import java.io.File;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

public interface DiskCache {
    
    File getCacheFile(Key key);
    
    void clear();

    void put(Key key, Writer writer);
}
