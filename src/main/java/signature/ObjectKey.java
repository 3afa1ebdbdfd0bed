/*
 * A Glide Key that wraps any object, used as a cache identity.
 */
package signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        // Throws for null, so later methods call the object's methods without checks.
        Preconditions.checkNotNull(obj, "Argument must not be null");
        object = obj;
    }

    /**
     * Two objects whose toString output is equal produce the same disk key, even if their equals
     * says they differ.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest uses toString in Key.CHARSET. equals and hashCode use the object's own
        // methods.
        messageDigest.update((object).toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return object.equals((((ObjectKey) obj).object));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (object).hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + (object) + "}";
    }
}
