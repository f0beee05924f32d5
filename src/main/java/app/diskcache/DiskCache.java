package app.diskcache;

import java.io.File;

import cachekey.Key;
import engine.Writer;

/**
 * Disk cache addressed by Key; new entries are written through a Writer.
 */
public interface DiskCache {
    
    File getCacheFile(Key key);
    
    void clear();

    void put(Key key, Writer writer);
}
