/*
 * A Glide Key that pairs another key with an int. The digest gets the wrapped key's bytes followed
 * by the int, and equals and hashCode both use both fields. So the same key with different ints
 * gives distinct cache entries.
 */
package signature;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class IdSignature implements Key {
    public final int value;
    public final Key key;

    public IdSignature(int i, Key signature) {
        value = i;
        key = signature;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // updateDiskCacheKey and equals call methods on key, so it must not be null.
        key.updateDiskCacheKey(messageDigest);
        // The int is written as 4 big-endian bytes, ByteBuffer's default order; e.g. 258 adds 00
        // 00 01 02.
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
        return Util.hashCode(key, value);
    }
}
