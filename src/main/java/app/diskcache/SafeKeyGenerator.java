/*
 * Turns Glide keys into hex digest strings for use as disk cache keys. Results are kept in an LRU
 * map of up to 1000 entries, and digesters come from a pool of 10 so that hashing does not
 * allocate a MessageDigest each time. The cache and the shared hex buffer are each touched only
 * under their own lock.
 */
package app.diskcache;

import app.ads.util.RecordPrefStore;
import com.bumptech.glide.load.Key;
import ks.adapter.MediationAdapter;
import androidx.core.util.Pools.Pool;
import pool.Pools;
import com.bumptech.glide.util.LruCache;
import util.Options;

public final class SafeKeyGenerator {
    
    public final LruCache memoryCache;
    
    public final Pool digesterPool;

    public SafeKeyGenerator() {
        LruCache lruCache = new LruCache(1000L);
        Pool create = Pools.create(10, new MediationAdapter(this, 18));
        memoryCache = lruCache;
        digesterPool = create;
    }

    public final String getKey(Key key) {
        String str;
        LruCache lruCache = memoryCache;
        synchronized (lruCache) {
            // The lock is held only for the lookup and not for the hashing, so two threads can
            // compute the same key at once; both store the same string.
            str = (String) lruCache.get(key);
        }
        if (str == null) {
            Object obj = digesterPool.acquire();
            // A null from the pool throws here rather than later, during hashing.
            RecordPrefStore.checkNotNull(obj);
            MessageDigester messageDigester = (MessageDigester) obj;
            try {
                key.updateDiskCacheKey(messageDigester.messageDigest);
                byte[] digest = messageDigester.messageDigest.digest();
                // hex-encode the digest into the shared character buffer
                char[] hexChars = Options.hexCharBuffer;
                synchronized (hexChars) {
                    for (int i = 0; i < digest.length; i++) {
                        byte value = digest[i];
                        int index = i * 2;
                        char[] digits = Options.hexDigits;
                        // Masking with 0xff stops sign extension: byte 0xA7 is -89, and & 0xff
                        // gives 167, so >>> 4 gives digit index 10 and & 0xf gives index 7.
                        hexChars[index] = digits[(value & 0xff) >>> 4];
                        hexChars[index + 1] = digits[value & 0xf];
                    }
                    str = new String(hexChars);
                }
            } finally {
                // The digester is returned even if hashing throws, so the pool does not lose
                // instances.
                digesterPool.release(messageDigester);
            }
        }
        synchronized (memoryCache) {
            // Every call stores the result, including on a cache hit, which refreshes that entry's
            // recency.
            memoryCache.put(key, str);
        }
        return str;
    }
}
