package app.diskcache;

import java.security.MessageDigest;

import pool.Hasher;
import pool.HasherProvider;

/**
 * Pool entry holding a MessageDigest. getHasher returns the same Hasher every time.
 */
public final class MessageDigester implements HasherProvider {
    
    public final MessageDigest messageDigest;
    
    public final Hasher hasher = new Hasher();

    public MessageDigester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override // HasherProvider
    public final Hasher getHasher() {
        return this.hasher;
    }
}
