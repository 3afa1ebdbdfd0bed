package signature;

import cache.CacheKey;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import keyutil.HashUtils;

/**
 * Key made of an int and another key. The digest, equals and hashCode all cover both parts.
 */
public final class IdSignature implements CacheKey {
    public final int value;
    public final CacheKey key;

    public IdSignature(int i, CacheKey signature) {
        value = i;
        key = signature;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The wrapped key's bytes come first, then value as 4 big-endian bytes, so 1 adds 00 00 00
        // 01.
        key.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IdSignature) {
            IdSignature other = (IdSignature) obj;
            if (value == other.value && key.equals(other.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(value, key);
    }
}
