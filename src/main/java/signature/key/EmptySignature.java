package signature.key;

import java.security.MessageDigest;

import cachekey.CacheKey;

public final class EmptySignature implements CacheKey {
    /**
     * Shared instance. It adds no bytes to a digest, so any two uses digest alike.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
