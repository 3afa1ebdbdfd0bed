package signature;

import cache.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * Adds no bytes, so it leaves any combined digest unchanged.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {}

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
