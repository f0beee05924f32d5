/*
 * LRU cache with two modes chosen by constructor. Kind 0 sizes entries by resource size and
 * reports evictions to an owner. Kind 1 counts each entry as 1 and returns evicted items to
 * PoolItem's shared pool.
 */
package app.diskcache;

import java.util.ArrayDeque;

import com.bumptech.glide.load.Key;
import engine.EngineResource;
import com.bumptech.glide.load.engine.Resource;
import ks.adapter.MediationAdapter;
import model.PoolItem;
import com.bumptech.glide.util.LruCache;

public final class ResourceLruCache extends LruCache {
    public final int kind; // 0 -> engine resources, 1 -> pooled items

    public Object cacheOwner;

    /**
     * Each entry counts as 1 here, so the limit of 500 means at most 500 items.
     */
    public ResourceLruCache(MediationAdapter mediationAdapter) {
        super(500L);
        kind = 1;
        cacheOwner = mediationAdapter;
    }

    /**
     * This constructor leaves cacheOwner null; it must be assigned before evictions can be
     * reported.
     */
    public ResourceLruCache(long maxSize) {
        super(maxSize);
        kind = 0;
    }

    @Override 
    public final int getSizeOf(Object item) {
        switch (kind) {
            case 0:
                Resource resource = (Resource) item;
                if (resource == null) {
                    // A null resource counts as size 1, so it still uses capacity.
                    return 1;
                } else {
                    return resource.getSize();
                }
            default:
                return 1;
        }
    }

    @Override 
    public final void onItemEvicted(Object item, Object value) {
        switch (kind) {
            case 0:
                Key key = (Key) item;
                Resource resource = (Resource) value;
                
                ResourceOwner resourceOwner = (ResourceOwner) cacheOwner;
                // Both the owner and the evicted resource must be non-null; otherwise the eviction
                // is dropped without notice.
                if (resourceOwner != null && resource != null) {
                    // The owner is cast to EngineResource, so it must be one, or a
                    // ClassCastException is thrown.
                    EngineResource engineResource = (EngineResource) resourceOwner;
                    engineResource.listener.onResourceEvicted(resource, true);
                    return;
                }
                break;
            default:
                final PoolItem poolItem = (PoolItem) item;
                poolItem.getClass();
                ArrayDeque arrayDeque = PoolItem.pool;
                // The shared pool is locked while offering, since other threads may be taking
                // items from it.
                synchronized (arrayDeque) {
                    arrayDeque.offer(poolItem);
                }
        }
    }
}
