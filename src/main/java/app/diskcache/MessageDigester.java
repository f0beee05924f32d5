/*
 * Pairs a MessageDigest with the StateVerifier that Glide's FactoryPools requires of pooled
 * objects, so digests can be reused from a pool.
 */
package app.diskcache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

public final class MessageDigester implements Poolable {
    
    public final MessageDigest messageDigest;
    
    public final StateVerifier hasher = StateVerifier.newInstance();

    public MessageDigester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override // HasherProvider
    public final StateVerifier getVerifier() {
        return this.hasher;
    }
}
